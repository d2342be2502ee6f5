/*
 * Holds the absolute HTTPS endpoints for login, delivery search, password change and logout as
 * mutable static strings.
 */
package net.ixvanix.delivery.api;

public class ApiUrls {

	public static String LOGIN_URL = "https://backend.example/1/login/doApiLogin";
	public static String SEARCH_URL = "https://backend.example/1/delivery/search";
	public static String CHANGE_PASSWORD_URL = "https://backend.example/1/profile/changePassword";
	public static String LOGOUT_URL = "https://backend.example/1/profile/logout";
	
}
