package com.melneno.app.truecallerid.ads;

import java.util.ArrayList;

/**
 * STD code table of the code finder, and the state of the distance finder's last route.
 */
public class CountryData {

    /**
     * STD codes without their leading zero; cityNames holds the city of each code at the same
     * index. A city that has two codes is listed twice.
     */
    public static String[] codes = {"11", "22", "33", "44", "80", "40", "79", "20", "141", "522",
            "512", "712", "731", "755", "612", "261", "265", "172", "422", "452",
            "471", "484", "821", "824", "891", "866", "361", "674", "651", "135",
            "177", "194", "191", "183", "161", "562", "542", "532", "751", "291",
            "294", "281", "253", "240", "6186", "832"};

    /**
     * Must keep the same length and order as codes, 46 entries each. Index 0 pairs "Delhi" with
     * "11", and the two Aurangabad entries sit at indices 43 and 44.
     */
    public static String[] cityNames = {"Delhi", "Mumbai", "Kolkata", "Chennai", "Bengaluru",
            "Hyderabad", "Ahmedabad", "Pune", "Jaipur", "Lucknow",
            "Kanpur", "Nagpur", "Indore", "Bhopal", "Patna", "Surat", "Vadodara", "Chandigarh",
            "Coimbatore", "Madurai", "Thiruvananthapuram", "Kochi", "Mysuru", "Mangaluru",
            "Visakhapatnam", "Vijayawada", "Guwahati", "Bhubaneswar", "Ranchi", "Dehradun",
            "Shimla", "Srinagar", "Jammu", "Amritsar", "Ludhiana", "Agra", "Varanasi", "Allahabad",
            "Gwalior", "Jodhpur", "Udaipur", "Rajkot", "Nashik", "Aurangabad", "Aurangabad", "Panaji"};

    /**
     * Travel mode last tapped on the distance finder: 1 driving, 2 walking, 3 transit, 4 bicycling.
     */
    public static int travelMode = 1;
    /**
     * Status text of the last directions reply, "OK" when a route was found.
     */
    public static String status = "";
    /**
     * Instructions of the last route's steps, in order.
     */
    public static ArrayList<String> pathSteps = new ArrayList<String>();

    /**
     * Duration and distance text of the last route for each travel mode; each is empty until set.
     */
    public static String driveDuration = "", driveDistance = "";
    public static String walkDuration = "", walkDistance = "";
    public static String bicycleDuration = "", bicycleDistance = "";
    public static String transitDuration = "", transitDistance = "";
}
