package app.news;

import app.click.ContentHelper;

import com.google.gson.reflect.TypeToken;

/**
 * Binds TypeToken's type argument to ContentHelper; it adds no members.
 */
public final class ContentFetchTask extends TypeToken<ContentHelper> {}
