/*
 * Holds the date and number pair that each history row shows; the no-argument constructor leaves
 * both null.
 */
package net.ixvanix.delivery.list;

import java.io.Serializable;

public class NumberEntry implements Serializable  {
	
	public String number = null;
	public String date = null;

	NumberEntry(){
	}
	
	public NumberEntry(String  date,String number) {
		this.date = date;
		this.number =number;

	}

}
