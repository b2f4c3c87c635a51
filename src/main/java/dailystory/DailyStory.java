package dailystory;

/**
 * One row of the 知乎日报 list: either a date header (type 10, only date set) or a story (type 11,
 * date null).
 */
public class DailyStory {
    public int type;
    public String date;
    public String title;
    public String subtitle;
    public String image;
    public String url;

    // A date header such as "5 月 3 日".
    public DailyStory(String date) {
        this.type = 10;
        this.date = date;
    }

    // A story with its hint line, cover image and page url.
    public DailyStory(String title, String subtitle, String image, String url) {
        this.type = 11;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.url = url;
    }
}
