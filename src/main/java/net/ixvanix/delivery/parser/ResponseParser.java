/*
 * Turns JSON response bodies into delivery data: one method appends a Delivery per "results"
 * entry, and the others read the error flag and message. Each parses the body itself, so calls can
 * come in any order.
 */
package net.ixvanix.delivery.parser;

import java.util.ArrayList;

import net.ixvanix.delivery.list.Delivery;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {
	
	/**
	 * Appends to the caller's list without clearing it; a body lacking "results" throws
	 * JSONException.
	 */
	public static void parseLocations(String responseBody, ArrayList<Delivery> listDeliveries, String number) throws JSONException {
		JSONObject jsnBody =new JSONObject(responseBody);

		JSONArray jsnArray = jsnBody.getJSONArray("results");
		for (int jsnArrayIndex=0; jsnArrayIndex < jsnArray.length(); jsnArrayIndex++) {
			JSONObject jsnObject = jsnArray.getJSONObject(jsnArrayIndex);
			
			// Missing fields become empty strings; only id, lat and lon are trimmed.
			listDeliveries.add(new Delivery(
							jsnObject.optString("id","").trim(),
							jsnObject.optString("description",""),
							jsnObject.optString("title",""),
							"",
							jsnObject.optString("lat","").trim(),
							jsnObject.optString("lon","").trim(),
							number));			
		}
	}
		
	// Anything other than an explicit "false" (including a missing field) counts as an error
	public static boolean hasError(String responseBody) throws JSONException {
		JSONObject jsnBody =new JSONObject(responseBody);
		
		return !jsnBody.optString("error","true").trim().equals("false");
	
	}
	
	public static String extractMessage(String responseBody) throws JSONException {
		JSONObject jsnBody =new JSONObject(responseBody);
		
		// Gives an empty string when "msg" is absent.
		return jsnBody.optString("msg","").trim();
	
	}
	

}
