/*
 * Runs one parsing job on a fetched response and hands the results to a UI object. The mode value
 * picks the job, and owner and data are cast to the types that job expects, so the caller must
 * pair them correctly or a ClassCastException is thrown. Mode 1 turns HTML list entries into
 * BookItems. Modes 2 to 4 read JSON, with mode 3 Base64-decoding it first, and then report success
 * or failure to the owner. Any other mode pulls a title and article text from an HTML page.
 */
package app.book.parse;

import android.util.Base64;
import android.widget.Toast;

import java.io.Serializable;
import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import com.book.kindle.bases.BaseApplication;

import app.click.BookItem;
import app.policy.Policy;
import app.search.HitokotoCallback;
import app.search.HostActivity;
import app.search.HubSearchFragment;
import app.search.JuappSearchFragment;
import app.ui.settings.BingWallpaperFragment;

/**
 * 管理解析任务
 */
public final class BookParseTask implements Runnable {

	public final int mode;
	public final Object owner;
	public final Serializable data;

	/**
	 * Only stores the three values; all work happens later when run is called.
	 */
	public BookParseTask(Object owner, Serializable data, int mode) {
		this.mode = mode;
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0:
				Policy policy =
						(Policy) owner;
				Violation violation = (Violation) data;
				policy.getClass();
				// b 此分支总是抛出 NullPointerException
				throw null;
			case 1:
				// 解析书目列表
				String html2 = (String) data;
				BingWallpaperFragment fragment2 = (BingWallpaperFragment) owner;
                // The refresh spinner is stopped before parsing starts, so it also stops when the
                // page has no matches.
                fragment2.refreshLayout.setRefreshing( false );
                Elements list = Jsoup.parse(html2)
						.
                                getElementsByClass( "subject-item" );
				// Jsoup selections return empty text or attributes when a tag is missing, so a
				// partial entry still becomes a BookItem with empty fields.
				for (int i = 0; i < list.size(); i++) {
					fragment2.adapter.addData( new BookItem( list
							.get( i ).getElementsByTag( "h2" ).select( "a" ).text(),
									list.get( i ).
											getElementsByTag( "p" ).
											text(),
									list.get( i ).
									getElementsByClass( "pub" ).
									text(),
									list.get( i ).
											getElementsByClass( "pic" ).
											select( "img" ).
											attr( "src" ),
									list.get( i ).
											getElementsByClass( "pic" ).
											select( "a" ).
											attr( "href" ) ) );
				}
				break;
			case 2:
				// b 解析搜索结果
				String html = (String) data;
				HubSearchFragment task = (HubSearchFragment) owner;
				task.getClass();
				// b 先把解析后的数据添加到数据集合里面
				try {
					JSONObject root = new JSONObject(html);
					for (int i = 0; i < root.getJSONArray("sources").length(); i++) {
						JSONObject sources =
								(JSONObject) root.getJSONArray("sources").get(i);
						JSONObject details = sources.getJSONObject("details");
						// Only sources with at least two data entries are collected; a source with
						// zero or one entry adds nothing to the list.
						if (details.getJSONArray("data").length() > 1) {
							for (int s = 0; s < details.getJSONArray("data").length(); s++) {
								JSONObject data =
										(JSONObject) details.getJSONArray("data").get(s);
								task.items.add(
										new BookItem( data.getString("title"),
												data.getString("des"),
												data.getString("link")));
							}
						}
					}
					// Adding, rebinding and then showEmpty happen in this order, so the adapter
					// gets the whole list in one step.
					task.adapter.
							setData(
									task.items);
					task.
							showEmpty();
				} catch (Exception e) {
					// Any JSON error lands here, including a missing key in a single entry; items
					// added before the error stay in task.items.
					Toast.makeText(BaseApplication.appContext, "鸠摩解析失败", Toast.LENGTH_SHORT).show();
					task.showLoadError();
				}
				break;
			case 3:
				// b 解析 Base64 编码的结果数据
				String html0 = (String) data;
				JuappSearchFragment host = (JuappSearchFragment) owner;
				host.getClass();
				try {
					// A string that is not valid Base64 or JSON goes to onLoadError instead of
					// onLoadFinished.
					JSONObject root = new JSONObject(new String(Base64.decode(html0, Base64.DEFAULT)));
					// When the result holds three items or fewer, the loop adds nothing, but
					// onLoadFinished is still called.
					if (root.getString("status").equals("success")) {
						JSONArray array = root.getJSONObject("result").getJSONArray("items");
						// b 跳过前三条数据
						for (int s = 3; s < array.length(); s++) {
							JSONObject data = (JSONObject) array.get(s);
							host.adapter.addData(
									new BookItem( data.getString("title"),
											data.getString("insert_time"),
											data.getString("id"),
											data.getString("page_url")));
						}
						host.onLoadFinished();
					} else {
						host.onLoadFinished();
					}
				} catch (Exception e) {
					host.onLoadError();
				}
				break;
			case 4:
				// b 解析文件列表数据
				String html1 =
						(String) data;
				HostActivity host1 = (HostActivity) owner;
				host1.getClass();
				try {
					JSONObject root = new JSONObject(html1);
					JSONArray array = root.getJSONArray("data");
					for (int s = 0; s < array.length(); s++) {
						// For example, a filesize of "2500000" becomes 2500000 / 1E06F = 2.5,
						// which formats as "2.50MB   ".
						JSONObject data = (JSONObject) array.get(s);
						// b 数据格式化
						String fileSize =
								new DecimalFormat("0.00").format(
										Integer.valueOf(
												data.getString("filesize")) / 1E06F)
										+ "MB   ";
						String publisher = data.getString("publisher");
						// An empty publisher is replaced by a placeholder label so the field is
						// not blank.
						if (publisher.equals("")) {
							publisher = "暂无信息";
						}
						host1.adapter.addData(
								new BookItem( data.getString("title"),
								data.getString("author"),
								fileSize,
								data.getString("extension"),
								publisher,
								data.getString("year"),
								data.getString("id"),
								data.getString("isbn"),
								data.getString("source")));
					}
					// An earlier exception, such as a non-numeric filesize, skips this call and
					// reaches onLoadError, while the entries already added stay in the adapter.
					host1.onLoadFinished();
				} catch (Exception e) {
					host1.onLoadError();
				}
				break;
			// Every mode other than 0 to 4 ends up here, so owner must be a HitokotoCallback.
			default:
				// b 解析文章页面
				String html3 = (String) data;
				HitokotoCallback fragment3 = (HitokotoCallback) owner;
				fragment3.dialog.setCancelable( true );
				Document document = Jsoup.parse( html3 );
				String sec_title =
						document.getElementsByClass( "sec-title" ).
								text();
				String article = document.getElementsByTag( "article" ).
								text();
				// Title and content are set even when empty, because text() returns an empty
				// string when no element matches.
				fragment3.setTitle( sec_title );
				fragment3.setContent( article );
				break;
		}
	}
}
