/*
 * Runs the post publisher's video path under Robolectric. A random-byte file is registered with
 * the shadow metadata retriever and media player so that the app reads it as a video of a chosen
 * length, and it is put into the media rows the picker lists. The first test follows the picker,
 * trim screen, cover screen and publish step. It then checks the stored upload size, the moment's
 * cover, and that the served video bytes equal the file. The second test checks that a two-second
 * video is refused and that no screen is started.
 */
package com.raldaro.activity.activity.upload.clip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;

import androidx.recyclerview.widget.RecyclerView;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.dynamic.DynamicImgVideoSelecterActivity;
import com.raldaro.activity.activity.dynamic.DynamicUploadVideoFragment;
import com.raldaro.activity.activity.dynamic.PublishDynamicActivity;
import com.raldaro.activity.activity.dynamic.PublishDynamicActivityTest;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.utils.UserSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import backend.Store;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Publishing a post with a video: picked from the media store, trimmed, uploaded, its cover chosen. */
@RunWith(RobolectricTestRunner.class)
public class VideoClipActivityTest extends FreshInstall {

    /** A video file of the phone, with the metadata and playback length the platform reports for it. */
    private static File video(String name, int durationMs) throws Exception {
        // Written under the app's external DCIM folder. Seeding Random with the duration gives
        // each length its own fixed bytes, which can later be compared with what the server
        // returns.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM"), name);
        byte[] bytes = new byte[200_000];
        new java.util.Random(durationMs).nextBytes(bytes);
        Files.write(file.toPath(), bytes);
        // The metadata is keyed by the file's path as a DataSource, so the app sees these values
        // only when it opens the file by that same path.
        DataSource source = DataSource.toDataSource(file.getPath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        // The media player shadow needs its own duration for the source, given here with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return file;
    }

    /**
     * Taps the add control in position 0 of the publish screen's media list and builds the picker
     * from the intent it started for a result. It then waits until the video fragment lists count
     * items.
     */
    private static DynamicUploadVideoFragment openVideos(PublishDynamicActivity publish, int count) throws Exception {
        RecyclerView media = publish.findViewById(R.id.rv_photo);
        Screens.tap(media.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add));
        ShadowActivity.IntentForResult sent = shadowOf(publish).getNextStartedActivityForResult();
        // The activity and the application both record the same start. Taking the application's
        // copy removes it from that queue before the following steps.
        assertEquals(sent.intent, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        DynamicImgVideoSelecterActivity picker = Robolectric.buildActivity(DynamicImgVideoSelecterActivity.class, sent.intent).setup().get();
        DynamicUploadVideoFragment videos = PublishDynamicActivityTest.fragment(picker, DynamicUploadVideoFragment.class);
        RecyclerView list = videos.getView().findViewById(R.id.recycler_view);
        TestSupport.awaitMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return videos;
    }

    @Test
    public void aVideo_isTrimmed_uploaded_andPublishedWithItsCover() throws Exception {
        LoginResponse me = TestSupport.logInCompleteUser(backend, "13700000131", 0);
        backend.store().approvedUsers.add(me.data.id);
        File clip = video("VID_1.mp4", 8000);
        // filmed with the phone turned the other way: 1280x720 frames, shown turned by 270°
        DataSource source = DataSource.toDataSource(clip.getPath());
        // Overrides the defaults that video() registered. With 1280x720 frames and rotation 270,
        // the stored upload is later expected as 720x1280, with width and height swapped.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "270");
        // videos is a shared static list; this test appends to it, while the second test clears it
        // first.
        PublishDynamicActivityTest.MediaRows.videos.add(clip);
        PublishDynamicActivityTest.MediaRows.install();
        UserSessionManager.getInstance().openPublishDynamic(false);
        PublishDynamicActivity publish = (PublishDynamicActivity) Screens.followNext();

        // the video tab: tapping the video opens the clip screen
        RecyclerView list = openVideos(publish, 1).getView().findViewById(R.id.recycler_view);
        Screens.tap(list.findViewHolderForAdapterPosition(0).itemView);
        VideoClipActivity trim = (VideoClipActivity) Screens.followNext();
        // The trim screen reads the 8000 ms registered through the metadata retriever.
        assertEquals(8000L, trim.getMediaDuration());
        Screens.show("video-clip", trim);

        // trim: the clip goes to the bucket and common/uploadFile, then the cover screen
        Screens.tap(trim.findViewById(R.id.tv_clip));
        TestSupport.awaitMain(trim::isFinishing);
        VideoConverSelecteActivity cover = (VideoConverSelecteActivity) Screens.followNext();
        RecyclerView frames = cover.findViewById(R.id.rv_cover);
        // For this 8-second clip the cover screen offers 14 frames, and the fourth is picked.
        assertEquals(14, frames.getAdapter().getItemCount());
        Screens.tap(frames.findViewHolderForAdapterPosition(3).itemView);
        Screens.tap(cover.findViewById(R.id.tv_clip));
        assertTrue(cover.isFinishing());

        // the publish screen holds the video now
        RecyclerView media = publish.findViewById(R.id.rv_photo);
        // Waits for the single media item and for the publish button to be enabled before tapping
        // it.
        TestSupport.awaitMain(() -> media.getAdapter().getItemCount() == 1 && publish.findViewById(R.id.ll_add_push).isEnabled());
        Screens.tap(publish.findViewById(R.id.ll_add_push));
        TestSupport.awaitMain(publish::isFinishing);
        assertEquals("动态发布成功，复审通过后即可展示", ShadowToast.getTextOfLatestToast());
        Store.Moment moment = backend.store().moments.get(0);
        // The video upload is the first of this user's uploads with type 2.
        Store.Photo upload = backend.store().userById(me.data.id).uploads().stream().filter(p -> p.type == 2).findFirst().get();
        assertEquals("the video's size as it is shown", "720x1280", upload.width + "x" + upload.height);
        assertTrue(moment.images.isEmpty());
        // The cover must be a snapshot query on the video URL at t_1500; if the check fails, the
        // assertion message shows the actual cover.
        assertTrue(moment.cover, moment.cover.startsWith(moment.video + "?x-oss-process=video/snapshot,t_1500,"));
        // Fetching the moment's video URL over HTTP must return exactly the file's bytes, so the
        // clip reached the server unchanged.
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(moment.video).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(clip.toPath()), served.body().bytes());
        }
    }

    @Test
    public void videosShorterThanThreeSeconds_areRefused() throws Exception {
        LoginResponse me = TestSupport.logInCompleteUser(backend, "13700000132", 0);
        backend.store().approvedUsers.add(me.data.id);
        // Clears the shared static list first so that only the two-second video is offered.
        PublishDynamicActivityTest.MediaRows.videos.clear();
        PublishDynamicActivityTest.MediaRows.videos.add(video("VID_2.mp4", 2000));
        PublishDynamicActivityTest.MediaRows.install();
        UserSessionManager.getInstance().openPublishDynamic(false);
        PublishDynamicActivity publish = (PublishDynamicActivity) Screens.followNext();
        RecyclerView list = openVideos(publish, 1).getView().findViewById(R.id.recycler_view);
        Screens.tap(list.findViewHolderForAdapterPosition(0).itemView);
        // Tapping a 2000 ms video only shows a toast, and no activity is started.
        assertEquals("暂不支持小于三秒的视频", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
