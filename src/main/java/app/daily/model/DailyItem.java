package app.daily.model;

import dailystory.DailyStory;

/**
 * The name ZhihuDailyFragment builds its rows under; the row itself (fields and kinds) is a
 * DailyStory, which the daily adapter reads.
 */
public class DailyItem extends DailyStory {
    // A date header such as "5 月 3 日".
    public DailyItem(String date) {
        super(date);
    }

    // A story with its hint line, cover image and page url.
    public DailyItem(String title, String subtitle, String image, String url) {
        super(title, subtitle, image, url);
    }
}
