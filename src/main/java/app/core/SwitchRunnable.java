/*
 * Bundles a kind code, a target and an argument into one Runnable, so that work can be handed to a
 * thread, a handler or runOnUiThread. run casts target and argument to the types its kind expects,
 * so a mismatched pair throws ClassCastException. Most kinds fill an activity or fragment with
 * loaded data: episode lists, series or movie details, resolved stream links and search results.
 * Kind 15 gathers detection flags and passes them, with a callback, to TaskRunnable2 on the UI
 * thread. Kind 16 shows a warning for such a list.
 */
package app.core;


import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlerix.app.ChannelQualityActivity;
import com.ixlerix.app.EpisodesActivity;
import com.ixlerix.app.MovieDetailActivity;
import com.ixlerix.app.SeriesDetailActivity;
import com.ixlerix.app.models.TmdbInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

// Runs one of several deferred actions, chosen by kind, on a target with one argument.
public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run(); the typed constructors fix it at 1, 2 or 15, and the generic
     * one accepts any value; kinds without a branch do nothing.
     */
    public final int kind;
    /**
     * For kinds 9, 10, 11 and 17 the target holds the loaded data and the argument holds the
     * activity, the reverse of the other kinds.
     */
    public final Object target;
    public final Object argument;

    /**
     * The kind is stored unchecked; a value with no case makes run do nothing.
     */
    public SwitchRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Kind 2 treats the string as a key into MovieApi.moviesByCategory and passes the callback the
     * value it finds there.
     */
    public SwitchRunnable(Function1 resultCallback2, String str) {
        this.kind = 2;
        this.target = resultCallback2;
        this.argument = str;
    }

    public SwitchRunnable(Function1 resultCallback2, JSONObject jSONObject) {
        this.kind = 1;
        this.target = resultCallback2;
        this.argument = jSONObject;
    }

    /**
     * Kind 15 runs the detection checks against this activity and returns the results through its
     * runOnUiThread.
     */
    public SwitchRunnable(BaseActivity activity, Function0 onDone) {
        this.kind = 15;
        this.target = activity;
        this.argument = onDone;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                ((SearchResultHandler) obj2).invoke((ArrayList) obj);
                return;
            case 1:
                ((Function1) ((Lambda) obj2)).invoke((JSONObject) obj);
                return;
            case 2:
                String seriesId = (String) obj;
                // The Kotlin intrinsics throw if the value is null, so a null id fails before the
                // lookup.
                Intrinsics.checkNotNullParameter(seriesId, "$seriesId");
                Object series = MovieApi.moviesByCategory.get(seriesId);
                // A key missing from moviesByCategory throws here, so the callback never receives
                // null.
                Intrinsics.checkNotNull(series);
                ((Function1) ((Lambda) obj2)).invoke(series);
                return;
            case 3:
                ((HomeFragmentCallback) obj2).invoke((ArrayList) obj);
                return;
            // Kinds 3 and 4 do the same thing.
            case 4:
                ((HomeFragmentCallback) obj2).invoke((ArrayList) obj);
                return;
            // Kinds 5 (serial executor step) and 7 (back-dispatcher binding) served library code
            // that is not in the tree; nothing in the app posts them, so they were removed.
            case 6:
                ChannelQualityActivity this$02 = (ChannelQualityActivity) obj2;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) obj;
                // pendingCallback is cleared before the callback runs, so a new pending callback
                // set by the callback itself is kept.
                this$02.pendingCallback = null;
                callback.invoke();
                return;
            case 8:
                EpisodesActivity this$03 = (EpisodesActivity) obj2;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                List episodes = (List) obj;
                Intrinsics.checkNotNullParameter(episodes, "$episodes");
                // Each view field is checked before use; an unset one throws
                // UninitializedPropertyAccessException naming that view.
                View view = this$03.loadingBar;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                // 8 is View.GONE and 0 is View.VISIBLE; the loading bar hides whether or not
                // episodes arrived.
                view.setVisibility(8);
                // The list is stored before either branch, so showSeasonEpisodes reads the new
                // episodes, and an empty list also replaces any earlier one.
                this$03.episodes = episodes;
                if (!episodes.isEmpty()) {
                    this$03.showSeasonEpisodes();
                    return;
                }
                TextView textView = this$03.emptyText;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvEmpty");
                    throw null;
                }
                textView.setText(this$03.isArabic ? "لا توجد حلقات" : "No episodes available");
                TextView textView2 = this$03.emptyText;
                if (textView2 != null) {
                    textView2.setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvEmpty");
                    throw null;
                }
            case 9:
                TmdbInfo it = (TmdbInfo) obj2;
                EpisodesActivity this$04 = (EpisodesActivity) obj;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // Null TMDB info skips the details panel and still shows the season's episodes.
                if (it == null) {
                    this$04.showSeasonEpisodes();
                    return;
                }
                View llSeriesDetails = this$04.seriesDetailsLayout;
                if (llSeriesDetails == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llSeriesDetails");
                    throw null;
                }
                llSeriesDetails.setVisibility(0);
                // The TMDB id is stored before any view checks, so it is set even if a later unset
                // view throws.
                this$04.seriesTmdbId = it.getTmdbId();
                // The poster is loaded only for a non-empty path, so an empty path keeps the
                // previous seriesPoster.
                if (it.getPosterPath().length() > 0) {
                    this$04.seriesPoster = it.getPosterPath();
                    RequestBuilder request = Glide.with(this$04).load(this$04.seriesPoster);
                    ImageView posterView = this$04.seriesPosterView;
                    if (posterView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivSeriesPoster");
                        throw null;
                    }
                    request.into(posterView);
                }
                TextView textView3 = this$04.firstAirView;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvFirstAir");
                    throw null;
                }
                String firstAirLabel;
                String releaseDate;
                if (this$04.isArabic) {
                    firstAirLabel = "أول عرض: ";
                    releaseDate = it.getReleaseDate();
                } else {
                    firstAirLabel = "First Air: ";
                    releaseDate = it.getReleaseDate();
                }
                // Each label and its value are joined by TextStyler.concat; the label's language
                // follows isArabic, while the value is the same in both branches.
                textView3.setText(TextStyler.concat(firstAirLabel, releaseDate));
                TextView textView4 = this$04.seasonsCountView;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSeasonsCount");
                    throw null;
                }
                int seasonsCount;
                String seasonsLabel;
                if (this$04.isArabic) {
                    seasonsCount = it.getSeasons();
                    seasonsLabel = "المواسم: ";
                } else {
                    seasonsCount = it.getSeasons();
                    seasonsLabel = "Seasons: ";
                }
                textView4.setText(TextStyler.concatNumber(seasonsCount, seasonsLabel));
                TextView textView5 = this$04.episodesCountView;
                if (textView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvEpisodesCount");
                    throw null;
                }
                int episodesCount;
                String episodesLabel;
                if (this$04.isArabic) {
                    episodesCount = it.getEpisodes();
                    episodesLabel = "الحلقات: ";
                } else {
                    episodesCount = it.getEpisodes();
                    episodesLabel = "Episodes: ";
                }
                textView5.setText(TextStyler.concatNumber(episodesCount, episodesLabel));
                TextView textView6 = this$04.genresView;
                if (textView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvGenres");
                    throw null;
                }
                String genresLabel;
                String genres;
                if (this$04.isArabic) {
                    genresLabel = "التصنيف: ";
                    genres = it.getGenres();
                } else {
                    genresLabel = "Genres: ";
                    genres = it.getGenres();
                }
                textView6.setText(TextStyler.concat(genresLabel, genres));
                TextView textView7 = this$04.languageView;
                if (textView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvLanguage");
                    throw null;
                }
                String languageLabel;
                String language;
                if (this$04.isArabic) {
                    languageLabel = "اللغة: ";
                    language = it.getLanguage();
                } else {
                    languageLabel = "Language: ";
                    language = it.getLanguage();
                }
                textView7.setText(TextStyler.concat(languageLabel, language));
                TextView textView8 = this$04.ratingView;
                if (textView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvRatingHeader");
                    throw null;
                }
                float rating;
                String ratingLabel;
                if (this$04.isArabic) {
                    rating = it.getRating();
                    ratingLabel = "التقييم: ";
                } else {
                    rating = it.getRating();
                    ratingLabel = "Rating: ";
                }
                // The rating is appended with Java's default float formatting, so 7.5 shows as
                // "Rating: 7.5".
                textView8.setText(ratingLabel + rating);
                TextView textView9 = this$04.overviewView;
                if (textView9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvOverview");
                    throw null;
                }
                textView9.setText(it.getOverview());
                // Season buttons are built only for a positive count; otherwise the scroll view's
                // visibility and its old buttons are left untouched.
                if (it.getSeasons() > 0) {
                    int seasons = it.getSeasons();
                    View view3 = this$04.seasonsScrollView;
                    if (view3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("hsvSeasons");
                        throw null;
                    }
                    view3.setVisibility(0);
                    ViewGroup viewGroup = this$04.seasonsButtonsLayout;
                    if (viewGroup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("llSeasonsButtons");
                        throw null;
                    }
                    // Old buttons are removed first, so running this again does not add
                    // duplicates.
                    viewGroup.removeAllViews();
                    // The loop runs from 1 to seasons inclusive: 3 seasons give buttons for
                    // seasons 1, 2 and 3.
                    if (1 <= seasons) {
                        int season = 1;
                        while (true) {
                            Button button = new Button(this$04);
                            button.setText(TextStyler.concatNumber(season, this$04.isArabic ? "الموسم " : "Season "));
                            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                            // setMargins takes pixels, so the 8 is not scaled for screen density.
                            layoutParams.setMargins(8, 0, 8, 0);
                            button.setLayoutParams(layoutParams);
                            // Only the button matching selectedSeason gets the selected style.
                            EpisodesActivity.styleSeasonButton(button, season == this$04.selectedSeason);
                            // Each listener captures its own season number.
                            button.setOnClickListener(new SeasonClickListener(this$04, season));
                            ViewGroup viewGroup2 = this$04.seasonsButtonsLayout;
                            if (viewGroup2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("llSeasonsButtons");
                                throw null;
                            }
                            viewGroup2.addView(button);
                            if (season == seasons) {
                                break;
                            } else {
                                season++;
                            }
                        }
                    }
                }
                // Episodes are shown last, after the header and buttons are filled in.
                this$04.showSeasonEpisodes();
                return;
            case 10:
                MovieDetailActivity this$05 = (MovieDetailActivity) obj;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                MovieDetails movieDetails = (MovieDetails) obj2;
                if (movieDetails != null) {
                    this$05.showDetails(movieDetails);
                    return;
                } else {
                    // With no details, a placeholder built from the activity's own name, poster
                    // and year is shown, so the screen still fills.
                    this$05.showDetails(new MovieDetails(0, this$05.movieName, null, this$05.moviePoster, null, 0.0f, this$05.movieYear, null, null, null, null, null, 0, 0, null, null, null, 130997));
                    return;
                }
            case 11:
                MovieDetailActivity this$06 = (MovieDetailActivity) obj;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                ResolvedStream resolvedStream = (ResolvedStream) obj2;
                // Only a non-null result with a non-empty streamUrl counts as success. Otherwise
                // the stored links stay unchanged and only a toast appears.
                if (resolvedStream != null && resolvedStream.streamUrl.length() > 0) {
                    this$06.stream1080p = resolvedStream.stream1080p;
                    this$06.stream720p = resolvedStream.stream720p;
                    this$06.stream360p = resolvedStream.stream360p;
                    this$06.movieUrl = resolvedStream.streamUrl;
                    // An empty subtitle URL keeps the previously stored one.
                    if (resolvedStream.subtitleUrl.length() > 0) {
                        this$06.subtitleUrl = resolvedStream.subtitleUrl;
                    }
                    String movieId = this$06.movieId;
                    Intrinsics.checkNotNullParameter(movieId, "docId");
                    // The save thread starts only when both the movie id and the stream URL are
                    // non-empty. Each successful refresh starts a new thread, which runs
                    // separately from this Runnable's thread.
                    if (movieId.length() != 0 && resolvedStream.streamUrl.length() != 0) {
                        new Thread(new TaskRunnable2("movies", movieId, resolvedStream, 6)).start();
                    }
                    String refreshedMessage;
                    if (this$06.isArabic) {
                        refreshedMessage = "✅ تم تحديث الرابط بنجاح";
                    } else {
                        refreshedMessage = "Link refreshed!";
                    }
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(this$06, refreshedMessage, 0).show();
                    // The quality dialog opens only after the new stream fields are stored, so it
                    // reads the refreshed links.
                    this$06.showQualityDialog();
                    return;
                }
                String unavailableMessage;
                if (this$06.isArabic) {
                    unavailableMessage = "الرابط غير متوفر حالياً";
                } else {
                    unavailableMessage = "Link not available";
                }
                Toast.makeText(this$06, unavailableMessage, 0).show();
                return;
            // Kinds 12 (profile installer), 13 (typeface callback) and the default (view tag
            // stamping) served library code that is not in the tree; nothing in the app posts them,
            // so they were removed and other kinds do nothing.
            case 14:
                SearchResultsFragment this$07 = (SearchResultsFragment) obj2;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                ArrayList searchResults = (ArrayList) obj;
                View view4 = this$07.loadingBar;
                // Unlike the activity cases, missing views here are skipped silently instead of
                // throwing.
                if (view4 != null) {
                    view4.setVisibility(8);
                }
                // Empty results show the empty view and leave the list's visibility unchanged.
                if (searchResults.isEmpty()) {
                    View view5 = this$07.emptyView;
                    if (view5 != null) {
                        view5.setVisibility(0);
                        return;
                    }
                    return;
                }
                RecyclerView recyclerView = this$07.resultsList;
                if (recyclerView != null) {
                    recyclerView.setVisibility(0);
                }
                RecyclerView recyclerView2 = this$07.resultsList;
                if (recyclerView2 != null) {
                    // A new adapter is built on each run and replaces any earlier one on the list.
                    ResultHandler resultHandler = new ResultHandler(this$07, 5);
                    recyclerView2.setAdapter(new ContentAdapter(searchResults, resultHandler, 6));
                    return;
                }
                return;
            case 15:
                BaseActivity activity = (BaseActivity) obj2;
                Function0 onDone = (Function0) obj;
                ArrayList arrayList = new ArrayList();
                try {
                    // All three checks share one try. An exception in a later check keeps the
                    // flags already added: a failing VPN check after a found capture tool still
                    // leaves "CAPTURE".
                    if (!SecurityGuard.filterInstalledPackages(activity, SecurityGuard.captureToolPackages).isEmpty()) {
                        arrayList.add("CAPTURE");
                    }
                    // "ADBLOCKER" is added once, even when both the package check and
                    // isAdBlockingDetected are true.
                    if (!SecurityGuard.filterInstalledPackages(activity, SecurityGuard.adBlockerPackages).isEmpty() || SecurityGuard.isAdBlockingDetected(activity)) {
                        arrayList.add("ADBLOCKER");
                    }
                    if (SecurityGuard.isVpnActive()) {
                        arrayList.add("VPN");
                    }
                } catch (Exception unused) {
                }
                // The list and onDone are handed over on the UI thread even when the list is empty
                // or a check threw.
                activity.runOnUiThread(new TaskRunnable2(activity, arrayList, (Function0) onDone));
                return;
            case 16:
                BaseActivity activity2 = (BaseActivity) obj2;
                ArrayList arrayList2 = (ArrayList) obj;
                // The warning is skipped for an activity that is finishing or destroyed, so
                // nothing is shown on a window that is going away.
                if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                    SecurityGuard.showDetectionWarning(activity2, arrayList2);
                    return;
                }
                return;
            case 17:
                SeriesDetailActivity this$08 = (SeriesDetailActivity) obj;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                MovieDetails seriesDetails = (MovieDetails) obj2;
                if (seriesDetails != null) {
                    // tmdbId changes only with real details; the placeholder path keeps the
                    // previous value.
                    this$08.tmdbId = seriesDetails.tmdbId;
                    this$08.renderSeries(seriesDetails);
                    return;
                }
                // The fallback uses only the activity's stored name and poster; no year is passed,
                // unlike the movie fallback.
                this$08.renderSeries(new MovieDetails(0, this$08.seriesName, null, this$08.seriesPoster, null, 0.0f, null, null, null, null, null, null, 0, 0, null, null, null, 131061));
                return;
        }
    }
}
