package com.velletec.push.util;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.QueueingConsumer;
import com.rabbitmq.client.QueueingConsumer.Delivery;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public class RabbitMqClient {
    public ConnectionFactory factory;
    public Connection connection;
    public Channel channel;
    public QueueingConsumer consumer;

    public RabbitMqClient() {
    }

    /**
     * Only configures the factory; call connect() before subscribe(), and subscribe() before
     * nextMessage(). The no-argument constructor leaves the factory null.
     */
    public RabbitMqClient(MqData data) {
        factory = new ConnectionFactory();
        factory.setHost(data.host);
        factory.setPort(data.port);
        factory.setVirtualHost(data.virtualHost);
        factory.setUsername(data.username);
        factory.setPassword(data.password);
    }

    // Returns an empty string when no message arrives within the timeout.
    public String nextMessage(int timeout) throws InterruptedException, IOException {
        Delivery delivery = consumer.nextDelivery(timeout);
        // Acknowledged on hand-over, so the broker sends the next one.
        if (delivery != null)
            channel.basicAck(delivery.getEnvelope().getDeliveryTag(), false);
        // An empty body also yields an empty string. Bytes decode with the platform default
        // charset.
        return delivery == null ? "" : new String(delivery.getBody());
    }

    public void connect() throws IOException {
        try {
            connection = factory.newConnection();
        } catch (TimeoutException e) {
            throw new IOException(e);
        }
        channel = connection.createChannel();
    }

    public void subscribe(String queueName) throws IOException {
        String exchange = "all";
        String exchangeType = "direct";

        // Durable, so the exchange survives a broker restart.
        channel.exchangeDeclare(exchange, exchangeType, true);

        String queue = channel.queueDeclare(queueName, true, false, false,
                null).getQueue();
        channel.queueBind(queue, exchange, "all");

        consumer = new QueueingConsumer(channel);
        // One unacknowledged message at a time, set before consuming so it applies. nextMessage
        // acknowledges a delivery as it hands it over, so a failure while processing it loses the
        // message.
        channel.basicQos(1);
        channel.basicConsume(queueName, false, consumer);
    }
}
