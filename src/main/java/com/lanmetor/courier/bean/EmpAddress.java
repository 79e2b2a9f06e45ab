/*
 * Address record that is Serializable and is also mapped by the xUtils database layer to the table
 * empAddress. Its key, addressId, is marked NoAutoIncrement, so the database never generates it
 * and the caller must set it. ExpressJson reads and writes these fields for the send and receive
 * sides of an order.
 */
package com.lanmetor.courier.bean;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "empAddress")
public class EmpAddress implements Serializable {
	private static final long serialVersionUID = 1L;
	@Id
	@NoAutoIncrement
	public int addressId;
	public String area = "";
	public String address = "";
	/**
	 * The default is three empty slots. ExpressJson skips null slots when writing and pads back to
	 * at least three slots when reading.
	 */
	public String[] phones = new String[3];
	public String name = "";
	public String location = "";
	public boolean isFirst;
	public boolean isReceiver;
	
	public EmpAddress() {
		super();
	}

	public EmpAddress(int addressId, String area, String address,
			String[] phones, String name, String location, boolean isFirst,
			boolean isReceiver) {
		super();
		this.addressId = addressId;
		this.area = area;
		this.address = address;
		this.phones = phones;
		this.name = name;
		this.location = location;
		this.isFirst = isFirst;
		this.isReceiver = isReceiver;
	}

	/**
	 * addressId stays 0 and both flags stay false, so a saved record relies on the caller setting
	 * the key.
	 */
	public EmpAddress(String area, String address, String[] phones, String name) {
		super();
		this.area = area;
		this.address = address;
		this.phones = phones;
		this.name = name;
		this.location = "";
	}
	

	public String getLocation() {
		return location;
	}

	public int getAddressId() {
		return addressId;
	}

	public String getAddress() {
		return address;
	}

	public String[] getPhones() {
		return phones;
	}

	public String getName() {
		return name;
	}

	public String getArea() {
		return area;
	}

	@Override
	public String toString() {
		// area and location are not part of this text, and the labels differ from the field names.
		return "EmpAddress [addressId=" + addressId + ", empAddress="
				+ address + ", empPhone=" + phones + ", empName=" + name
				+ ", isFirst=" + isFirst + ", isReceiver=" + isReceiver + "]";
	}

}
