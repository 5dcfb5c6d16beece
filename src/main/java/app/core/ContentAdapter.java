/*
 * Shows one of eight kinds of list rows in a RecyclerView, chosen once by the mode fixed at
 * construction: 0 poster URLs, 1 channels, 2 latest episodes, 3 live events, 4 movies, 5 search
 * results, 6 category items, and any other value series. onCreateViewHolder builds or inflates a
 * holder class for the mode, and onBindViewHolder casts that holder back and fills it from the
 * item at the position, so both switches must stay in step. The items field must hold the element
 * type the mode's bind branch casts to, and host holds the EntryActivity in mode 0 or the callback
 * passed in otherwise. Images load through Glide, falling back to the launcher icon, or to black
 * for posters, when a load fails.
 */
package app.core;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.text.StringsKt;

import androidx.recyclerview.widget.RecyclerView;


import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixlerix.app.EntryActivity;
import com.ixlerix.app.R;
import com.ixlerix.app.models.Channel;
import com.ixlerix.app.models.LatestEpisode;
import com.ixlerix.app.models.LiveEvent;
import com.ixlerix.app.models.Movie;
import com.ixlerix.app.models.SearchResult;
import com.ixlerix.app.models.Series;

import java.util.ArrayList;
import java.util.List;

public final class ContentAdapter extends RecyclerView.Adapter {
    // Selects which kind of item this adapter binds and which holder it creates.
    public final int mode;
    /**
     * Typed Object so each mode can keep its own kind: mode 0 casts it to EntryActivity for Glide
     * and poster sizing, the other constructors store their callback here. Click listeners receive
     * the adapter itself rather than this field.
     */
    public final Object host;
    /**
     * Typed Object because mode 6 casts it to ArrayList while the other modes cast it to List.
     * Every element must match the class that mode's bind branch casts to, or binding throws
     * ClassCastException.
     */
    public final Object items;

    /**
     * General constructor in which the caller picks the mode. Unlike the two typed constructors
     * below it does not null-check the list, and it stores the caller's list reference itself, not
     * a copy.
     */
    public ContentAdapter(List list, kotlin.jvm.functions.Function1 itemCallback, int i) {
        this.mode = i;
        this.items = list;
        this.host = itemCallback;
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is i times the display density,
     * truncated toward zero by the int cast. Example: 10 dp at density 2.75 gives 27.5, returned
     * as 27.
     */
    public static int dpToPxMovie(Context context, int i) {
        return (int) TypedValue.applyDimension(1, i, context.getResources().getDisplayMetrics());
    }

    /**
     * Uses the same formula as dpToPxMovie and serves the series card builder in the default
     * branch.
     */
    public static int dpToPxSeries(Context context, int i) {
        return (int) TypedValue.applyDimension(1, i, context.getResources().getDisplayMetrics());
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the backing list's size. Mode 6 casts to ArrayList, so in that mode
        // items must be an ArrayList and not just any List. In mode 0 the mode-0 constructor makes
        // the size either 0 or exactly 30.
        switch (this.mode) {
            case 0:
                return ((List) this.items).size();
            case 1:
                return ((List) this.items).size();
            case 2:
                return ((List) this.items).size();
            case 3:
                return ((List) this.items).size();
            case 4:
                return ((List) this.items).size();
            case 5:
                return ((List) this.items).size();
            case 6:
                return ((ArrayList) this.items).size();
            default:
                return ((List) this.items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int i) {
        // Fallback colour for the mode 5 type label when the result's type is none of the five
        // names in the switch below. No other mode reads it.
        String str = "#888888";
        switch (this.mode) {
            case 0:
                PosterHolder posterHolder = (PosterHolder) recyclerHolder;
                Object obj = this.items;
                // Guards the modulo below, which would divide by zero on an empty list.
                if (!((List) obj).isEmpty()) {
                    // The catch swallows any exception from the host cast or the Glide call, so a
                    // failed poster leaves the image view as it was.
                    try {
                        EntryActivity entryActivity = (EntryActivity) this.host;
                        // the position wraps around so the poster list can repeat
                        RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(entryActivity).load((String) ((List) obj).get(i % ((List) obj).size())).placeholder(android.R.color.black)).error(android.R.color.black);
                        ((RequestBuilder) request.centerCrop()).into(posterHolder.imageView);
                    } catch (Exception unused) {
                    }
                }
                return;
            case 1:
                ChannelHolder channelHolder = (ChannelHolder) recyclerHolder;
                // Mode 1 expects Channel elements; a failed logo load shows the launcher icon.
                Channel channel = (Channel) ((List) this.items).get(i);
                View view = channelHolder.itemView;
                ((RequestBuilder) Glide.with(view.getContext()).load(channel.getLogoUrl()).transition(DrawableTransitionOptions.withCrossFade()).error(R.mipmap.ic_launcher)).into(channelHolder.logo);
                // A new listener is built on every bind, so a recycled row always refers to the
                // item it currently shows. Each mode passes its own fixed constant along with the
                // item.
                view.setOnClickListener(new ChannelClickListener(this, channel, channelHolder, 4));
                return;
            case 2:
                EpisodeHolder episodeHolder = (EpisodeHolder) recyclerHolder;
                LatestEpisode latestEpisode = (LatestEpisode) ((List) this.items).get(i);
                // Season and episode are zero-padded to at least two digits: season 3, episode 7
                // gives "S03E07". Values above 99 print in full, so episode 120 gives "E120".
                String format = String.format("S%02dE%02d", latestEpisode.getSeason(), latestEpisode.getEpisode());
                String seriesName = latestEpisode.getSeriesName();
                String title = seriesName + " " + format;
                TextView textView = episodeHolder.title;
                textView.setText(title);
                // The subtitle is shown only for a non-empty episode name. Visibility 0 is VISIBLE
                // and 8 is GONE, so an empty name takes no space. Both branches set visibility
                // because a recycled holder keeps the previous row's state.
                boolean z = latestEpisode.getName().length() > 0;
                TextView textView2 = episodeHolder.subtitle;
                if (z) {
                    textView2.setText(latestEpisode.getName());
                    textView2.setVisibility(0);
                } else {
                    textView2.setVisibility(8);
                }
                View view2 = episodeHolder.itemView;
                ((RequestBuilder) Glide.with(view2.getContext()).load(latestEpisode.getSeriesPoster()).transition(DrawableTransitionOptions.withCrossFade()).error(R.mipmap.ic_launcher)).into(episodeHolder.poster);
                view2.setOnClickListener(new ClickHandler(this, latestEpisode, 8));
                return;
            case 3:
                LiveEventViewHolder liveEventHolder = (LiveEventViewHolder) recyclerHolder;
                LiveEvent liveEvent = (LiveEvent) ((List) this.items).get(i);
                // z2 marks live, z3 halftime and z4 finished. The comparisons are exact and
                // case-sensitive, so a status such as "Live" matches none and falls through to the
                // last branch, which shows the match time.
                boolean z2 = Intrinsics.areEqual(liveEvent.getStatus(), "live") || Intrinsics.areEqual(liveEvent.getStatus(), "ongoing");
                boolean z3 = Intrinsics.areEqual(liveEvent.getStatus(), "halftime") || Intrinsics.areEqual(liveEvent.getStatus(), "ht");
                boolean z4 = Intrinsics.areEqual(liveEvent.getStatus(), "finished") || Intrinsics.areEqual(liveEvent.getStatus(), "ended") || Intrinsics.areEqual(liveEvent.getStatus(), "ft");
                if (!Intrinsics.areEqual(liveEvent.getStatus(), "postponed") && !Intrinsics.areEqual(liveEvent.getStatus(), "cancelled")) {
                    Intrinsics.areEqual(liveEvent.getStatus(), "suspended");
                }
                // a score counts only when it looks like "x - y" and is not the placeholder
                boolean z5 = liveEvent.getScore().length() > 0 && !Intrinsics.areEqual(liveEvent.getScore(), "vs") && !Intrinsics.areEqual(liveEvent.getScore(), "0 - 0") && StringsKt.contains(liveEvent.getScore(), "-", false);
                // Tournament name goes in the badge, team names in their own views. All three are
                // forced to white further down.
                TextView textView3 = liveEventHolder.badgeView;
                textView3.setText(liveEvent.getTournament());
                TextView textView4 = liveEventHolder.teamAView;
                textView4.setText(liveEvent.getTeamA());
                TextView textView5 = liveEventHolder.teamBView;
                textView5.setText(liveEvent.getTeamB());
                TextView textView6 = liveEventHolder.scoreDetailView;
                // The first matching branch wins, in the order finished, live, halftime, then
                // anything else. Examples: status "ft" with score "2 - 1" shows "2 - 1" in bold
                // white. Status "live" with score "vs" fails z5 and shows "● LIVE  " plus the
                // match time in red.
                if (z4 && z5) {
                    textView6.setText(liveEvent.getScore());
                    textView6.setTextColor(Color.parseColor("#FFFFFF"));
                    // Style 1 is Typeface.BOLD and 0 is NORMAL. Each branch sets text, colour and
                    // style together so a recycled row never keeps part of an earlier event's
                    // look.
                    textView6.setTypeface(null, 1);
                } else if (z4) {
                    textView6.setText("FT");
                    textView6.setTextColor(Color.parseColor("#888888"));
                    textView6.setTypeface(null, 0);
                } else if (z2 && z5) {
                    textView6.setText("\u25cf LIVE  " + liveEvent.getScore());
                    textView6.setTextColor(Color.parseColor("#FFD700"));
                    textView6.setTypeface(null, 1);
                } else if (z2) {
                    textView6.setText("\u25cf LIVE  " + liveEvent.getMatchTime());
                    textView6.setTextColor(Color.parseColor("#E50914"));
                    textView6.setTypeface(null, 1);
                } else if (z3 && z5) {
                    textView6.setText("HT  " + liveEvent.getScore());
                    textView6.setTextColor(Color.parseColor("#FFD700"));
                    textView6.setTypeface(null, 1);
                } else if (z3) {
                    textView6.setText("HT");
                    // -256 is the ARGB int 0xFFFFFF00, Color.YELLOW.
                    textView6.setTextColor(-256);
                    textView6.setTypeface(null, 1);
                } else {
                    textView6.setText(liveEvent.getMatchTime());
                    textView6.setTextColor(Color.parseColor("#AAAAAA"));
                    textView6.setTypeface(null, 0);
                }
                // Both team logos load without a crossfade and fall back to the launcher icon.
                View view3 = liveEventHolder.itemView;
                ((RequestBuilder) Glide.with(view3.getContext()).load(liveEvent.getTeamALogo()).error(R.mipmap.ic_launcher)).into(liveEventHolder.teamALogoView);
                ((RequestBuilder) Glide.with(view3.getContext()).load(liveEvent.getTeamBLogo()).error(R.mipmap.ic_launcher)).into(liveEventHolder.teamBLogoView);
                // -1 is 0xFFFFFFFF, Color.WHITE.
                textView3.setTextColor(-1);
                textView4.setTextColor(-1);
                textView5.setTextColor(-1);
                view3.setOnClickListener(new ClickHandler(this, liveEvent, 9));
                return;
            case 4:
                MovieHolder movieHolder = (MovieHolder) recyclerHolder;
                View view4 = movieHolder.itemView;
                Movie movie = (Movie) ((List) this.items).get(i);
                movie.getName();
                movie.getYear();
                movie.getTmdbRating();
                movie.getTmdbGenres();
                TextView textView7 = movieHolder.title;
                // The movie holder's view fields are assigned after construction in
                // onCreateViewHolder, so each one is null-checked before use here.
                if (textView7 != null) {
                    textView7.setText(movie.getName());
                }
                // Year is shown only when non-empty. Visibility is set on both paths so a recycled
                // card does not keep the previous movie's state.
                if (movie.getYear().length() > 0) {
                    TextView textView8 = movieHolder.year;
                    if (textView8 != null) {
                        textView8.setText(movie.getYear());
                    }
                    TextView textView9 = movieHolder.year;
                    if (textView9 != null) {
                        textView9.setVisibility(0);
                    }
                } else {
                    TextView textView10 = movieHolder.year;
                    if (textView10 != null) {
                        textView10.setVisibility(8);
                    }
                }
                // The rating shows only when positive, as "⭐ " followed by Java's float text: 7.5f
                // gives "⭐ 7.5", 8f gives "⭐ 8.0". A zero or negative rating, or any exception
                // while reading it, hides the view.
                try {
                    float tmdbRating = movie.getTmdbRating();
                    if (tmdbRating > 0.0f) {
                        TextView textView11 = movieHolder.rating;
                        if (textView11 != null) {
                            textView11.setText("\u2b50 " + tmdbRating);
                        }
                        TextView textView12 = movieHolder.rating;
                        if (textView12 != null) {
                            textView12.setVisibility(0);
                        }
                    } else {
                        TextView textView13 = movieHolder.rating;
                        if (textView13 != null) {
                            textView13.setVisibility(8);
                        }
                    }
                } catch (Exception unused2) {
                    TextView textView14 = movieHolder.rating;
                    if (textView14 != null) {
                        textView14.setVisibility(8);
                    }
                }
                // Genres use the same empty check and visibility rule as the year.
                if (movie.getTmdbGenres().length() > 0) {
                    TextView textView15 = movieHolder.genres;
                    if (textView15 != null) {
                        textView15.setText(movie.getTmdbGenres());
                    }
                    TextView textView16 = movieHolder.genres;
                    if (textView16 != null) {
                        textView16.setVisibility(0);
                    }
                } else {
                    TextView textView17 = movieHolder.genres;
                    if (textView17 != null) {
                        textView17.setVisibility(8);
                    }
                }
                try {
                    // An empty poster URL sets the launcher icon directly instead of asking Glide.
                    // checkNotNull throws when the poster view is null, and that exception lands
                    // in the catch below, which also falls back to the icon.
                    if (movie.getPosterUrl().length() > 0) {
                        RequestBuilder glideRequestBuilder = (RequestBuilder) Glide.with(view4.getContext()).load(movie.getPosterUrl()).transition(DrawableTransitionOptions.withCrossFade()).error(R.mipmap.ic_launcher);
                        ImageView imageView = movieHolder.poster;
                        Intrinsics.checkNotNull(imageView);
                        glideRequestBuilder.into(imageView);
                    } else {
                        ImageView imageView2 = movieHolder.poster;
                        if (imageView2 != null) {
                            imageView2.setImageResource(R.mipmap.ic_launcher);
                        }
                    }
                } catch (Exception unused3) {
                    ImageView imageView3 = movieHolder.poster;
                    if (imageView3 != null) {
                        imageView3.setImageResource(R.mipmap.ic_launcher);
                    }
                }
                // The focus listener receives the holder and a constant. It is reattached on each
                // bind alongside the click listener.
                view4.setOnFocusChangeListener(new FocusChangeListener(movieHolder, 4));
                view4.setOnClickListener(new ClickHandler(this, movie, 15));
                return;
            case 5:
                SearchHolder searchHolder = (SearchHolder) recyclerHolder;
                // Mode 5 expects SearchResult elements. The type string is both the label text and
                // the key for its colour.
                SearchResult searchResult = (SearchResult) ((List) this.items).get(i);
                String name = searchResult.getName();
                TextView textView18 = searchHolder.name;
                textView18.setText(name);
                String type = searchResult.getType();
                TextView textView19 = searchHolder.type;
                textView19.setText(type);
                // Only these five exact names pick a colour; any other type, including a different
                // case, keeps the grey default.
                switch (searchResult.getType()) {
                    case "Channel":
                        str = "#1E88E5";
                        break;
                    case "Series":
                        str = "#8E24AA";
                        break;
                    case "Movie":
                        str = "#E53935";
                        break;
                    case "Category":
                        str = "#FB8C00";
                        break;
                    case "Episode":
                        str = "#43A047";
                        break;
                    default:
                        break;
                }
                textView19.setTextColor(Color.parseColor(str));
                ImageView imageView4 = searchHolder.image;
                // With an image URL, Glide shows the launcher icon while loading and on error,
                // fit-centred with a crossfade. Without one, the icon is set directly and the
                // scale type is forced to FIT_CENTER.
                if (searchResult.getImageUrl().length() > 0) {
                    RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(imageView4.getContext()).load(searchResult.getImageUrl()).placeholder(R.mipmap.ic_launcher)).error(R.mipmap.ic_launcher);
                    ((RequestBuilder) request.fitCenter()).transition(DrawableTransitionOptions.withCrossFade()).into(imageView4);
                } else {
                    imageView4.setImageResource(R.mipmap.ic_launcher);
                    imageView4.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                searchHolder.itemView.setOnClickListener(new ClickHandler(this, searchResult, 18));
                return;
            case 6:
                CategoryHolder categoryHolder = (CategoryHolder) recyclerHolder;
                // Mode 6 expects CategoryItem elements and reads their title, subtitle and
                // imageUrl fields directly.
                CategoryItem categoryItem = (CategoryItem) ((ArrayList) this.items).get(i);
                TextView textView20 = categoryHolder.title;
                if (textView20 != null) {
                    textView20.setText(categoryItem.title);
                }
                TextView textView21 = categoryHolder.subtitle;
                if (textView21 != null) {
                    textView21.setText(categoryItem.subtitle);
                }
                View view5 = categoryHolder.itemView;
                RequestBuilder glideRequestBuilder2 = (RequestBuilder) Glide.with(view5.getContext()).load(categoryItem.imageUrl).error(R.mipmap.ic_launcher);
                ImageView imageView5 = categoryHolder.image;
                // Throws if the holder's image view is null. Unlike the movie and series branches,
                // nothing here catches it.
                Intrinsics.checkNotNull(imageView5);
                glideRequestBuilder2.into(imageView5);
                view5.setOnClickListener(new ClickHandler(this, categoryItem, 19));
                return;
            default:
                // Any mode outside 0 to 6 lands here and binds Series elements into a
                // SeriesHolder.
                SeriesHolder seriesHolder = (SeriesHolder) recyclerHolder;
                View view6 = seriesHolder.itemView;
                Series series = (Series) ((List) this.items).get(i);
                TextView textView22 = seriesHolder.title;
                if (textView22 != null) {
                    textView22.setText(series.getName());
                }
                StringBuilder sb = new StringBuilder();
                // Builds the info line from seasons and episode count, each part only when
                // positive. Examples: 3 seasons and 24 episodes give "S3 · 24 Ep", seasons only
                // gives "S3", and neither leaves the string empty, which hides the view.
                if (series.getTmdbSeasons() > 0) {
                    sb.append("S" + series.getTmdbSeasons());
                }
                if (series.getEpisodeCount() > 0) {
                    if (sb.length() > 0) {
                        sb.append(" \u00b7 ");
                    }
                    sb.append(series.getEpisodeCount() + " Ep");
                }
                String sb2 = sb.toString();
                Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                if (sb2.length() > 0) {
                    TextView textView23 = seriesHolder.info;
                    if (textView23 != null) {
                        textView23.setText(sb2);
                    }
                    TextView textView24 = seriesHolder.info;
                    if (textView24 != null) {
                        textView24.setVisibility(0);
                    }
                } else {
                    TextView textView25 = seriesHolder.info;
                    if (textView25 != null) {
                        textView25.setVisibility(8);
                    }
                }
                try {
                    // Same positive-only rule as the movie rating, for example "⭐ 6.9". Any
                    // exception hides the view.
                    if (series.getTmdbRating() > 0.0f) {
                        TextView textView26 = seriesHolder.rating;
                        if (textView26 != null) {
                            textView26.setText("\u2b50 " + series.getTmdbRating());
                        }
                        TextView textView27 = seriesHolder.rating;
                        if (textView27 != null) {
                            textView27.setVisibility(0);
                        }
                    } else {
                        TextView textView28 = seriesHolder.rating;
                        if (textView28 != null) {
                            textView28.setVisibility(8);
                        }
                    }
                } catch (Exception unused4) {
                    TextView textView29 = seriesHolder.rating;
                    if (textView29 != null) {
                        textView29.setVisibility(8);
                    }
                }
                // Genres show only when non-empty, as in the movie branch.
                if (series.getTmdbGenres().length() > 0) {
                    TextView textView30 = seriesHolder.genres;
                    if (textView30 != null) {
                        textView30.setText(series.getTmdbGenres());
                    }
                    TextView textView31 = seriesHolder.genres;
                    if (textView31 != null) {
                        textView31.setVisibility(0);
                    }
                } else {
                    TextView textView32 = seriesHolder.genres;
                    if (textView32 != null) {
                        textView32.setVisibility(8);
                    }
                }
                // Uses the same poster fallback as the movie branch: an empty URL, a null poster
                // view or any exception shows the launcher icon.
                try {
                    if (series.getPosterUrl().length() > 0) {
                        RequestBuilder glideRequestBuilder3 = (RequestBuilder) Glide.with(view6.getContext()).load(series.getPosterUrl()).transition(DrawableTransitionOptions.withCrossFade()).error(R.mipmap.ic_launcher);
                        ImageView imageView6 = seriesHolder.poster;
                        Intrinsics.checkNotNull(imageView6);
                        glideRequestBuilder3.into(imageView6);
                    } else {
                        ImageView imageView7 = seriesHolder.poster;
                        if (imageView7 != null) {
                            imageView7.setImageResource(R.mipmap.ic_launcher);
                        }
                    }
                } catch (Exception unused5) {
                    ImageView imageView8 = seriesHolder.poster;
                    if (imageView8 != null) {
                        imageView8.setImageResource(R.mipmap.ic_launcher);
                    }
                }
                // Same focus and click wiring as the movie card, with the series holder and its
                // own constants.
                view6.setOnFocusChangeListener(new FocusChangeListener(seriesHolder, 5));
                view6.setOnClickListener(new ClickHandler(this, series, 22));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each mode returns exactly the holder class that onBindViewHolder casts to for that mode.
        // Changing one switch without the other fails with ClassCastException on the first bind.
        switch (this.mode) {
            case 0:
                // Throws if parent is null. Every branch repeats this check before touching the
                // parent.
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                EntryActivity entryActivity = (EntryActivity) this.host;
                // a third of the screen width, with a 2:3 poster ratio
                int i2 = entryActivity.getResources().getDisplayMetrics().widthPixels / 3;
                ImageView imageView = new ImageView(entryActivity);
                // Example: a 1080-pixel-wide screen gives a 360 by 540 poster. The 1-unit padding
                // on every side comes from EntryActivity.dpToPx.
                imageView.setLayoutParams(new ViewGroup.LayoutParams(i2, (int) (i2 * 1.5d)));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(entryActivity.dpToPx(1), entryActivity.dpToPx(1), entryActivity.dpToPx(1), entryActivity.dpToPx(1));
                return new PosterHolder(imageView);
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Inflated against the parent with attachToRoot false: the parent lets the XML
                // layout params resolve, and RecyclerView attaches the row itself.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_channel, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                return new ChannelHolder(inflate);
            case 2:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // The episode row reuses the home poster layout; EpisodeHolder finds its own
                // title, subtitle and poster views.
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_poster, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                return new EpisodeHolder(inflate2);
            case 3:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_live, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate3, "inflate(...)");
                return new LiveEventViewHolder(inflate3);
            case 4:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                Context context = viewGroup.getContext();
                // Card built in code: 5 dp margins on the sides and top, 10 dp at the bottom, 10
                // dp corner radius, 4 dp elevation and a dark background. In the
                // RecyclerView.LayoutParams, -1 is MATCH_PARENT width and -2 is WRAP_CONTENT
                // height.
                CardView cardView = new CardView(context);
                ViewGroup.MarginLayoutParams marginParams = new RecyclerView.LayoutParams(-1, -2);
                Intrinsics.checkNotNull(context);
                marginParams.setMargins(dpToPxMovie(context, 5), dpToPxMovie(context, 5), dpToPxMovie(context, 5), dpToPxMovie(context, 10));
                cardView.setLayoutParams(marginParams);
                cardView.setRadius(dpToPxMovie(context, 10));
                cardView.setCardElevation(dpToPxMovie(context, 4));
                cardView.setCardBackgroundColor(Color.parseColor("#1E1E1E"));
                LinearLayout linearLayout = new LinearLayout(context);
                // Orientation 1 is VERTICAL: the poster sits above a padded text column.
                linearLayout.setOrientation(1);
                linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                ImageView imageView2 = new ImageView(context);
                // The poster fills the card's width at a fixed 200 dp height and is
                // centre-cropped.
                imageView2.setLayoutParams(new LinearLayout.LayoutParams(-1, dpToPxMovie(context, 200)));
                imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                linearLayout.addView(imageView2);
                LinearLayout linearLayout2 = new LinearLayout(context);
                linearLayout2.setOrientation(1);
                linearLayout2.setPadding(dpToPxMovie(context, 8), dpToPxMovie(context, 6), dpToPxMovie(context, 8), dpToPxMovie(context, 8));
                // The title uses 13sp bold white text, clipped to two lines with an ellipsis.
                TextView textView = new TextView(context);
                textView.setTextSize(13.0f);
                textView.setTextColor(-1);
                textView.setMaxLines(2);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                linearLayout2.addView(textView);
                LinearLayout linearLayout3 = new LinearLayout(context);
                // Orientation 0 is HORIZONTAL and gravity 16 is CENTER_VERTICAL: year and rating
                // sit side by side, 4 dp below the title.
                linearLayout3.setOrientation(0);
                linearLayout3.setGravity(16);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                layoutParams.topMargin = dpToPxMovie(context, 4);
                linearLayout3.setLayoutParams(layoutParams);
                TextView textView2 = new TextView(context);
                textView2.setTextSize(11.0f);
                textView2.setTextColor(Color.parseColor("#AAAAAA"));
                linearLayout3.addView(textView2);
                TextView textView3 = new TextView(context);
                textView3.setTextSize(11.0f);
                textView3.setTextColor(Color.parseColor("#FFD700"));
                // An 8 dp start margin separates the rating from the year.
                ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(-2, -2);
                marginLayoutParams.setMarginStart(dpToPxMovie(context, 8));
                textView3.setLayoutParams(marginLayoutParams);
                linearLayout3.addView(textView3);
                linearLayout2.addView(linearLayout3);
                // The genres line is a single line of 10sp grey text, 2 dp below the year row.
                TextView textView4 = new TextView(context);
                textView4.setTextSize(10.0f);
                textView4.setTextColor(Color.parseColor("#888888"));
                textView4.setMaxLines(1);
                textView4.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                layoutParams2.topMargin = dpToPxMovie(context, 2);
                textView4.setLayoutParams(layoutParams2);
                linearLayout2.addView(textView4);
                linearLayout.addView(linearLayout2);
                cardView.addView(linearLayout);
                // The holder's fields are set after construction from the views built above: year
                // is textView2, rating textView3 and genres textView4. This late assignment is why
                // the bind branch null-checks each field.
                MovieHolder movieHolder = new MovieHolder(cardView);
                movieHolder.poster = imageView2;
                movieHolder.title = textView;
                movieHolder.year = textView2;
                movieHolder.rating = textView3;
                movieHolder.genres = textView4;
                return movieHolder;
            case 5:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate4 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_result, viewGroup, false);
                // Throws if the inflated view is null before SearchHolder receives it.
                Intrinsics.checkNotNull(inflate4);
                return new SearchHolder(inflate4);
            case 6:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                Context context2 = viewGroup.getContext();
                // ResultHandler is built from the context and a constant. Each invoke with an
                // Integer returns a Number whose int value this branch uses as a pixel size for
                // margins, image height and padding.
                ResultHandler resultHandler = new ResultHandler(context2, 4);
                LinearLayout linearLayout4 = new LinearLayout(context2);
                linearLayout4.setOrientation(1);
                linearLayout4.setBackgroundColor(Color.parseColor("#1E1E1E"));
                ViewGroup.MarginLayoutParams marginParams2 = new RecyclerView.LayoutParams(-1, -2);
                int intValue = ((Number) resultHandler.invoke((Integer) 5)).intValue();
                int intValue2 = ((Number) resultHandler.invoke((Integer) 5)).intValue();
                int intValue3 = ((Number) resultHandler.invoke((Integer) 5)).intValue();
                // Margins requested as 5, 5, 5 and 10, matching the dp pattern of the card
                // branches.
                marginParams2.setMargins(intValue, intValue2, intValue3, ((Number) resultHandler.invoke((Integer) 10)).intValue());
                linearLayout4.setLayoutParams(marginParams2);
                ImageView imageView3 = new ImageView(context2);
                // Image height requested as 180, full width, centre-cropped.
                imageView3.setLayoutParams(new LinearLayout.LayoutParams(-1, ((Number) resultHandler.invoke((Integer) 180)).intValue()));
                imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                linearLayout4.addView(imageView3);
                TextView textView5 = new TextView(context2);
                textView5.setTextSize(12.0f);
                textView5.setTextColor(-1);
                textView5.setMaxLines(2);
                textView5.setEllipsize(TextUtils.TruncateAt.END);
                int intValue4 = ((Number) resultHandler.invoke((Integer) 8)).intValue();
                int intValue5 = ((Number) resultHandler.invoke((Integer) 6)).intValue();
                int intValue6 = ((Number) resultHandler.invoke((Integer) 8)).intValue();
                // Title padding: 8 on the sides, 6 on top and only 2 below, so the subtitle sits
                // close underneath.
                textView5.setPadding(intValue4, intValue5, intValue6, ((Number) resultHandler.invoke((Integer) 2)).intValue());
                textView5.setTypeface(Typeface.DEFAULT_BOLD);
                linearLayout4.addView(textView5);
                TextView textView6 = new TextView(context2);
                textView6.setTextSize(10.0f);
                textView6.setTextColor(Color.parseColor("#E50914"));
                int intValue7 = ((Number) resultHandler.invoke((Integer) 8)).intValue();
                int intValue8 = ((Number) resultHandler.invoke((Integer) 8)).intValue();
                int intValue9 = ((Number) resultHandler.invoke((Integer) 8)).intValue();
                // Subtitle padding has zero at the top so it follows the title directly; 8 on the
                // sides and bottom.
                textView6.setPadding(intValue7, 0, intValue8, intValue9);
                linearLayout4.addView(textView6);
                // The holder's fields are assigned after construction; bind null-checks title and
                // subtitle but not image.
                CategoryHolder categoryHolder = new CategoryHolder(linearLayout4);
                categoryHolder.image = imageView3;
                categoryHolder.title = textView5;
                categoryHolder.subtitle = textView6;
                return categoryHolder;
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                Context context3 = viewGroup.getContext();
                // Series card mirrors the mode 4 movie card, except the year slot becomes the info
                // view for season and episode text.
                CardView cardView2 = new CardView(context3);
                ViewGroup.MarginLayoutParams marginParams3 = new RecyclerView.LayoutParams(-1, -2);
                Intrinsics.checkNotNull(context3);
                marginParams3.setMargins(dpToPxSeries(context3, 5), dpToPxSeries(context3, 5), dpToPxSeries(context3, 5), dpToPxSeries(context3, 10));
                cardView2.setLayoutParams(marginParams3);
                cardView2.setRadius(dpToPxSeries(context3, 10));
                cardView2.setCardElevation(dpToPxSeries(context3, 4));
                cardView2.setCardBackgroundColor(Color.parseColor("#1E1E1E"));
                LinearLayout linearLayout5 = new LinearLayout(context3);
                linearLayout5.setOrientation(1);
                linearLayout5.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                ImageView imageView4 = new ImageView(context3);
                imageView4.setLayoutParams(new LinearLayout.LayoutParams(-1, dpToPxSeries(context3, 200)));
                imageView4.setScaleType(ImageView.ScaleType.CENTER_CROP);
                linearLayout5.addView(imageView4);
                LinearLayout linearLayout6 = new LinearLayout(context3);
                linearLayout6.setOrientation(1);
                linearLayout6.setPadding(dpToPxSeries(context3, 8), dpToPxSeries(context3, 6), dpToPxSeries(context3, 8), dpToPxSeries(context3, 8));
                TextView textView7 = new TextView(context3);
                textView7.setTextSize(13.0f);
                textView7.setTextColor(-1);
                textView7.setMaxLines(2);
                textView7.setEllipsize(TextUtils.TruncateAt.END);
                textView7.setTypeface(Typeface.DEFAULT_BOLD);
                linearLayout6.addView(textView7);
                LinearLayout linearLayout7 = new LinearLayout(context3);
                linearLayout7.setOrientation(0);
                linearLayout7.setGravity(16);
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
                layoutParams3.topMargin = dpToPxSeries(context3, 4);
                linearLayout7.setLayoutParams(layoutParams3);
                TextView textView8 = new TextView(context3);
                textView8.setTextSize(11.0f);
                textView8.setTextColor(Color.parseColor("#AAAAAA"));
                linearLayout7.addView(textView8);
                TextView textView9 = new TextView(context3);
                textView9.setTextSize(11.0f);
                textView9.setTextColor(Color.parseColor("#FFD700"));
                ViewGroup.MarginLayoutParams marginLayoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                marginLayoutParams2.setMarginStart(dpToPxSeries(context3, 8));
                textView9.setLayoutParams(marginLayoutParams2);
                linearLayout7.addView(textView9);
                linearLayout6.addView(linearLayout7);
                TextView textView10 = new TextView(context3);
                textView10.setTextSize(10.0f);
                textView10.setTextColor(Color.parseColor("#888888"));
                textView10.setMaxLines(1);
                textView10.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
                layoutParams4.topMargin = dpToPxSeries(context3, 2);
                textView10.setLayoutParams(layoutParams4);
                linearLayout6.addView(textView10);
                linearLayout5.addView(linearLayout6);
                cardView2.addView(linearLayout5);
                // Assignment order maps textView8 to info, textView9 to rating and textView10 to
                // genres, matching the series bind branch.
                SeriesHolder seriesHolder = new SeriesHolder(cardView2);
                seriesHolder.poster = imageView4;
                seriesHolder.title = textView7;
                seriesHolder.info = textView8;
                seriesHolder.rating = textView9;
                seriesHolder.genres = textView10;
                return seriesHolder;
        }
    }

    /**
     * Fixes mode 2 for latest episodes. Throws if the list is null, and keeps the callback as
     * host.
     */
    public ContentAdapter(List<LatestEpisode> list, HomeFragmentCallback homeFragmentCallback) {
        this.mode = 2;
        Intrinsics.checkNotNullParameter(list, "items");
        this.items = list;
        this.host = homeFragmentCallback;
    }

    /**
     * Fixes mode 0 for poster URLs, with the activity as host for Glide and sizing. Throws if the
     * URL list is null.
     */
    public ContentAdapter(EntryActivity entryActivity, ArrayList<String> list) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(list, "urls");
        this.host = entryActivity;
        List repeated;
        // An empty URL list becomes an empty list, so getItemCount returns 0 and the repeat loop
        // below, which could not grow, is never entered.
        if (list.isEmpty()) {
            repeated = CollectionsKt.emptyList();
        } else {
            // repeat the urls until there are at least 30, then keep exactly 30
            ArrayList arrayList = new ArrayList();
            // Each pass appends the whole list: with 7 URLs the size goes 7, 14, 21, 28, 35 and
            // stops. With 1 URL it stops at exactly 30.
            while (arrayList.size() < 30) {
                arrayList.addAll(list);
            }
            // Keeps the first 30 in order, so position p shows URL number p modulo the original
            // list size. Example: 7 URLs put URL 0 at positions 0, 7, 14, 21 and 28.
            repeated = CollectionsKt.take(arrayList, 30);
        }
        this.items = repeated;
    }
}
