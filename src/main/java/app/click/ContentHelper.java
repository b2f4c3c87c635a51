/*
 * Holds up to nine string values in public fields, with one constructor per argument count from
 * one to nine. Each constructor fills the first N fields in the fixed order context, data,
 * onResponse, title, detail, message, item, host, note, and leaves the rest null until assigned
 * directly.
 */
package app.click;

/**
 * No constructor takes zero arguments, so context is always given at construction, though null may
 * be passed. Fields are public and mutable, so callers may change any value later.
 */
public class ContentHelper {
    public String context;

    public String data;

    public String onResponse;

    public String title;

    public String detail;

    public String message;

    public String item;

    public String host;

    public String note;

    public ContentHelper(String context) {
        this.context = context;
    }

    /**
     * Fields cannot be skipped: to set title, a caller must also pass data and onResponse, for
     * example as null.
     */
    public ContentHelper(String context, String data) {
        this.context = context;
        this.data = data;
    }

    public ContentHelper(String context, String data, String onResponse) {
        this.context = context;
        this.data = data;
        this.onResponse = onResponse;
    }

    public ContentHelper(String context, String data, String onResponse, String title) {
        this.context = context;
        this.data = data;
        this.onResponse = onResponse;
        this.title = title;
    }

    public ContentHelper(String context, String data, String onResponse, String title, String detail) {
        this.context = context;
        this.data = data;
        this.onResponse = onResponse;
        this.title = title;
        this.detail = detail;
    }

    public ContentHelper(String context, String data, String onResponse, String title, String detail, String message) {
        this.context = context;
        this.data = data;
        this.onResponse = onResponse;
        this.title = title;
        this.detail = detail;
        this.message = message;
    }

    public ContentHelper(String context, String data, String onResponse, String title, String detail, String message, String item) {
        this.context = context;
        this.data = data;
        this.onResponse = onResponse;
        this.title = title;
        this.detail = detail;
        this.message = message;
        this.item = item;
    }
    public ContentHelper(String context, String data, String onResponse, String title, String detail, String message, String item ,String host) {
        this.context = context;
        this.data = data;
        this.onResponse = onResponse;
        this.title = title;
        this.detail = detail;
        this.message = message;
        this.item = item;
        this.host = host;
    }

    /**
     * The only constructor that sets note; with the eight-argument form note stays null.
     */
    public ContentHelper(String context, String data, String onResponse, String title, String detail, String message, String item,String host,String note) {
        this.context = context;
        this.data = data;
        this.onResponse = onResponse;
        this.title = title;
        this.detail = detail;
        this.message = message;
        this.item = item;
        this.host = host;
        this.note = note;
    }
}
