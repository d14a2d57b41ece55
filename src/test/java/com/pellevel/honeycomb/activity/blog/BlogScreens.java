package com.pellevel.honeycomb.activity.blog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.tools.Session;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the feed screens' tests share besides {@link Session}: posts on the server, screens, photos. */
final class BlogScreens {
	static final HoneycombClient client = HoneycombClient.getInstance();

	static Intent intent(Class<?> cls) {
		return new Intent(RuntimeEnvironment.getApplication(), cls);
	}

	static <T extends Activity> T open(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The screen the activity started last, checked by class. */
	static Intent next(Activity from, Class<?> cls) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return next;
	}

	/** Posts as the signed-in user about the seeded shop 1 (西湖楼外楼) and returns the post. */
	static Blog post(String text, int grade) throws Exception {
		client.createBlog(text, null, 0, 0, 1, 0, grade);
		return mine().get(0);
	}

	/** The signed-in user's own posts, newest first. */
	static List<Blog> mine() throws Exception {
		return client.getFriendsBlogs(0, 0, 0).getBlogs();
	}

	/** A 640x480 JPEG photo of one colour in the app's files. */
	static File photo(String name, int color) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	private BlogScreens() {
	}
}
