/*
 * Handles a tap on one episode of a series detail screen. It looks up the cached episode for the
 * captured season and TMDB episode number. If that episode has a non-empty URL, it starts playback
 * with a formatted title and the episode's subtitle and path data. Otherwise it shows a localized
 * toast.
 */
package app.core;

import android.view.View;
import android.widget.Toast;

import com.ixlerix.app.SeriesDetailActivity;
import com.ixlerix.app.models.Episode;
import com.ixlerix.app.models.TmdbEpisode;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeClickListener implements View.OnClickListener {
    public final SeriesDetailActivity activity;
    public final int season;
    public final TmdbEpisode tmdbEpisode;

    public EpisodeClickListener(SeriesDetailActivity seriesDetailActivity, int season, TmdbEpisode tmdbEpisode) {
        this.activity = seriesDetailActivity;
        this.season = season;
        this.tmdbEpisode = tmdbEpisode;
    }

    @Override
    public final void onClick(View view) {
        int i = SeriesDetailActivity.INITIAL_TAB;
        int seasonNumber = this.season;
        TmdbEpisode tmdbEpisode = this.tmdbEpisode;
        SeriesDetailActivity seriesDetailActivity = this.activity;
        Intrinsics.checkNotNullParameter(seriesDetailActivity, "this$0");
        // cachedSeasons maps a season number to a map from episode number to Episode; a missing
        // season or episode leaves episode null.
        Map map = (Map) ((Map) seriesDetailActivity.cachedSeasons).get(Integer.valueOf(seasonNumber));
        Episode episode = null;
        if (map != null) {
            episode = (Episode) map.get(Integer.valueOf(tmdbEpisode.getEpisodeNumber()));
        }
        String url = episode != null ? episode.getUrl() : null;
        // Turning null into empty lets one length check cover both a missing episode and a blank
        // link.
        if (url == null) {
            url = "";
        }
        if (url.length() > 0) {
            // %02d pads to two digits, so season 1 episode 5 gives " S01E05"; values of 100 or
            // more print in full.
            String title = seriesDetailActivity.seriesName.concat(String.format(" S%02dE%02d", seasonNumber, tmdbEpisode.getEpisodeNumber()));
            String subtitleUrl = episode != null ? episode.getSubtitleUrl() : null;
            String subjectId = episode != null ? episode.getSubjectId() : null;
            String detailPath = episode != null ? episode.getDetailPath() : null;
            Integer episodeSeason = episode != null ? Integer.valueOf(episode.getSeason()) : null;
            Integer episodeNumber = episode != null ? Integer.valueOf(episode.getEpisode()) : null;
            PlayerLauncher.playUrl(seriesDetailActivity, url, title, null, subtitleUrl, subjectId, detailPath, episodeSeason, episodeNumber, 8);
            return;
        }
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(seriesDetailActivity, seriesDetailActivity.isArabic ? "الرابط غير متوفر" : "Link not available", 0).show();
    }
}
