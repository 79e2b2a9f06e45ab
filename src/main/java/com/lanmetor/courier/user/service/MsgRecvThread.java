/*
 * Worker thread that connects to RabbitMQ with the service's mqData, subscribes to one queue and
 * rebroadcasts each non-blank message as an intent for MsgReceiver. started tracks whether run is
 * in progress, and running is the loop switch. stopReceiving clears both, and the loop exits after
 * the current poll. Any error in the loop stops receiving, waits 30 seconds and then stops the
 * service.
 */
package com.lanmetor.courier.user.service;

import android.content.Intent;

import com.rabbitmq.client.ShutdownSignalException;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.velletec.push.util.RabbitMqClient;

import java.io.IOException;
import java.net.SocketException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.conn.ConnectTimeoutException;

public class MsgRecvThread extends Thread{

	final MsgNotifyService service;

	/**
	 * True from the start of run until it returns; startReceiving checks it so start is not called
	 * twice.
	 */
	AtomicBoolean started = new AtomicBoolean(false);

	/**
	 * Starts true and is never set back, so a stopped thread object cannot receive again and the
	 * service must create a new one.
	 */
	AtomicBoolean running = new AtomicBoolean(true);

	String queueName;

	private RabbitMqClient mqClient;

	public MsgRecvThread(MsgNotifyService service){
		super();
		this.service = service;
	}

	/**
	 * 停止接收，30秒后停止服务
	 */
	private void stopServiceAfterError() {
		stopReceiving();
		try {
			// Runs on the receiving thread itself, so this thread blocks for 30 seconds before
			// calling stopSelf.
			sleep(30000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		service.stopSelf();
	}

	public void stopReceiving(){
		started.compareAndSet(true,false);
		running.compareAndSet(true, false);
	}

	public void startReceiving(String queueName) {
		this.queueName = queueName;
		try {
			if (!this.isStarted()){
				this.start();
			}
		} catch (IllegalThreadStateException e) {
			Logger.error("已经启动过了"+e.getMessage());
			started.compareAndSet(false,true);
			e.printStackTrace();
		}
	}

	public boolean isStarted(){
		return started.get();
	}

	@Override
	public void run() {
		Logger.info("重新启动了MsgRecvThread()--"+queueName);
		started.set(true);

		try {
			mqClient = new RabbitMqClient(service.mqData);
			mqClient.connect();
			mqClient.subscribe(queueName);

			while (running.get()) {
				try {
					if (mqClient != null) {
						// Polls with a timeout of 2000, so a stop request is noticed after at most
						// one wait.
						String msg = mqClient.nextMessage(2000);

						if (!StringUtils.isBlank(msg)) {
							Logger.info(queueName + "-MsgRecv-msg=" + msg);
							Intent intent = new Intent("com.lanmetor.courier.user.receiver.MsgReceiver");
							intent.putExtra("extra_broadCast_data", msg);
							service.sendBroadcast(intent);
						}
					}
				} catch (ShutdownSignalException e) {
					e.printStackTrace();
					stopServiceAfterError();
					break;
				} catch (SocketException e) {
					e.printStackTrace();
					stopServiceAfterError();
					break;
				} catch (ConnectTimeoutException e){
					e.printStackTrace();
					stopServiceAfterError();
					break;
				}catch (Exception e){
					e.printStackTrace();
					stopServiceAfterError();
					break;
				}

				if (!running.get()) {
					break;
				}
			}

			// Reached after a normal stop or an error; the channel is closed before its
			// connection.
			if (mqClient.channel.isOpen()) {
				mqClient.channel.close();
			}
			if (mqClient.connection.isOpen()) {
				mqClient.connection.close();
			}
		} catch (IOException | java.util.concurrent.TimeoutException e) {
			e.printStackTrace();
		}
		// Clears the flag so isStarted reports false once run has ended.
		started.compareAndSet(true, false);
	}

}
