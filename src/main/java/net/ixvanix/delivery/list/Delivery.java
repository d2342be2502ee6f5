/*
 * Data holder for one delivery with every field kept as a string, coordinates and date included;
 * being Serializable lets it be passed in an Intent extra or Bundle.
 */
package net.ixvanix.delivery.list;

import java.io.Serializable;

public class Delivery implements Serializable {

	public String id;
	public String description;
	public String title;
	public String date;
	public String latitude;
	public String longitude;
	public String number;

	public Delivery(String id, String description, String title, String date,
			String latitude, String longitude, String number) {
		this.id = id;
		this.description = description;
		this.title = title;
		this.date = date;
		this.latitude = latitude;
		this.longitude = longitude;
		this.number = number;
	}

}
