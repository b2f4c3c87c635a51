package pages;

/**
 * The one-word page (four cards: a saying, a sao line, a song, a joke) under the name the
 * FragmentRoot activities open it by; all of its work is app.news.OneWordFragment's.
 */
public class JokeHost extends app.tools.HostActivity {
}
