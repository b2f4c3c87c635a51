/*
 * Empty subclass that fixes TypeHolder's type argument to BookItem, adding no members.
 */
package app.news;

import app.click.BookItem;
import app.json.TypeHolder;

public final class ContentFetchTask extends TypeHolder<BookItem> {}
