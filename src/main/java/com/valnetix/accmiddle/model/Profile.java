package com.valnetix.accmiddle.model;

/**
 * A remembered position: year is the mode, day the question index, name the chapter id, email
 * the title and phone the answers given so far.
 */
public class Profile {
	int year;
	int day;
	String name;
	String email;
	String phone;

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
