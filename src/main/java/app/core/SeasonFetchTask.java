/*
 * Loads one TV season's episodes from the TMDB API inside run() and reports them through a
 * callback that takes a list. The season is fetched twice, in the requested language and in en-US;
 * the localized result is used when present, and the English one fills gaps. Each episode becomes
 * a TmdbEpisode of number, name, air date, vote average and an image URL built from its still
 * path. A missing response, a missing episodes array or any exception, such as a JSON parse error,
 * yields an empty list instead.
 */
package app.core;

import kotlin.collections.IntIterator;

import kotlin.collections.CollectionsKt;
import java.util.List;

import kotlin.ranges.RangesKt;
import kotlin.ranges.IntRange;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ixlerix.app.models.TmdbEpisode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * For each localized episode, the English array is scanned again to find the entry with the same
 * episode_number. That entry's name replaces the localized name only when the localized one is
 * empty or starts with "Episode". For example, localized "Episode 4" with English "The Trial"
 * becomes "The Trial". Its still_path is used when the localized path is empty or the text "null",
 * and an empty path is passed to imageUrl when no English value exists. vote_average defaults to
 * 0.0 and is narrowed to float. If invoking the callback with the result throws, the catch invokes
 * it again with the empty list.
 */
public final class SeasonFetchTask implements Runnable { public final int tvId; public final int seasonNumber; public final String lang; public final Lambda callback; public SeasonFetchTask(int tvId,int seasonNumber,String lang,Function1 resultCallback){this.tvId=tvId;this.seasonNumber=seasonNumber;this.lang=lang;this.callback=(Lambda)resultCallback;} @Override public final void run(){int tvId=this.tvId;int seasonNumber=this.seasonNumber;List emptySet = CollectionsKt.emptyList();String lang=this.lang;Intrinsics.checkNotNullParameter(lang,"$lang");Function1 callback=(Function1)this.callback;ExecutorService executor=BackgroundThreads.executor;try{String str="https://api.themoviedb.org/3/tv/"+tvId+"/season/"+seasonNumber+"?api_key=YOUR_TMDB_API_KEY";JSONObject fetchJson=BackgroundThreads.fetchJson(str+"&language="+lang);JSONObject fetchJson2=BackgroundThreads.fetchJson(str+"&language=en-US");JSONObject jSONObject=fetchJson==null?fetchJson2:fetchJson;if(jSONObject==null){callback.invoke(emptySet); return;}JSONArray optJSONArray=jSONObject.optJSONArray("episodes");if(optJSONArray==null){callback.invoke(emptySet); return;}JSONArray optJSONArray2=fetchJson2!=null?fetchJson2.optJSONArray("episodes"):null;ArrayList result=new ArrayList();int length=optJSONArray.length();for(int i=0;i<length;i++){JSONObject jSONObject2=optJSONArray.getJSONObject(i);int optInt=jSONObject2.optInt("episode_number");String optString=jSONObject2.optString("name","");String optString2=jSONObject2.optString("still_path","");int length2=optJSONArray2!=null?optJSONArray2.length():0;IntRange until=RangesKt.until(0,length2);ArrayList englishEpisodes=new ArrayList<>(CollectionsKt.collectionSizeOrDefault(until, 10));Iterator iterator=until.iterator();while(((IntIterator)iterator).hasNext()){int index=((IntIterator)iterator).nextInt();Intrinsics.checkNotNull(optJSONArray2);englishEpisodes.add(optJSONArray2.getJSONObject(index));}/* the English entry with the same episode number, if any */JSONObject jSONObject4=null;for(Object candidate:englishEpisodes){if(((JSONObject)candidate).optInt("episode_number")==optInt){jSONObject4=(JSONObject)candidate;break;}}Intrinsics.checkNotNull(optString);if((optString.length()==0||optString.startsWith("Episode"))&&jSONObject4!=null){String optString4=jSONObject4.optString("name",optString);if(optString4!=null){optString=optString4;}}Intrinsics.checkNotNull(optString2);if(optString2.length()==0||optString2.equals("null")){String optString5=jSONObject4!=null?jSONObject4.optString("still_path",""):null;optString2=optString5==null?"":optString5;}String optString6=jSONObject2.optString("air_date","");Intrinsics.checkNotNullExpressionValue(optString6,"optString(...)");float optDouble=(float)jSONObject2.optDouble("vote_average",0.0);String imageUrl=BackgroundThreads.imageUrl(optString2,"https://image.tmdb.org/t/p/w500");result.add(new TmdbEpisode(optInt,optString,optString6,optDouble,imageUrl));}callback.invoke(result);}catch(Exception e){callback.invoke(emptySet);}} }
