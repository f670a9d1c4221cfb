/*
 * Shows a two-column grid of news items fetched from a server for the session's user, and lets
 * each item be opened in a detail screen or marked as a favourite. onCreateView reads the user id
 * from the session, starts loading an interstitial ad and calls trendingnews, whose reply fills
 * the shared list and sets an adapter on the grid. Each bind in the inner adapter formats the
 * date, loads the photo and calls favnews to set the bookmark icon, while a click on that icon
 * calls favunfav. All three requests go through one app-wide queue, and their error listeners do
 * nothing.
 */
package com.example.newsapp.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.newsapp.AppNewsDetail1Activity;
import com.example.newsapp.AppNewsHome1Activity;
import com.example.newsapp.Model.Treding_Model;
import com.example.newsapp.R;
import com.example.newsapp.api.AppController;
import com.example.newsapp.api.BaseURL;
import com.example.newsapp.api.CustomVolleyJsonRequest;
import com.example.newsapp.api.Session_management;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Trending_Fragment extends Fragment {

    /**
     * The list is emptied each time the view is created, then filled from the reply. The adapter and
     * the click handlers both read this one list.
     */
    List<Treding_Model> tredingModels=new ArrayList<>();
    /**
     * The grid is found again on each view creation, and the replies to trendingnews set its
     * adapter.
     */
    RecyclerView tredinglist;
    /**
     * Read from the session in onCreateView and sent with all three requests; it is null when the
     * session map has no "user_id" entry, and is then sent as it is.
     */
    String user_id;
    Session_management session_management;
    /**
     * A new ad object is made and loaded each time the view is created.
     */
    InterstitialAd mInterstitialAd;
    public Trending_Fragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_trending_, container, false);
        // The host screen's title is set through a static toolbar reference on the home activity.
        AppNewsHome1Activity.toolbar.setTitle("Trending News");
        tredinglist=view.findViewById(R.id.treding_recycler);
        // Two columns, so items fill the grid left to right, two per row.
        tredinglist.setLayoutManager(new GridLayoutManager(getContext(),2));
        session_management=new Session_management(getContext());
        HashMap<String, String> user = session_management.getUserDetails();
        user_id = user.get("user_id");
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        final AdRequest interstitialRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(interstitialRequest);
        // The listener shows the ad as soon as it has loaded, with no user action needed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
        // The fragment instance, and with it this list, outlives its view, so without this clear a
        // return to the screen would append a second copy of every item to the old ones.
        tredingModels.clear();
        trendingnews();
        return view;
    }
    /**
     * show is only called once the ad reports it has loaded.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    /**
     * Posts the user id and builds the list from the reply, branching on whether the status
     * contains "1" or "2". Because contains is used and "1" is tested first, a status such as "21"
     * takes the first branch and "data2" is then never read.
     */
    private void trendingnews()
    {


        final Map<String,String> params = new HashMap<>();
        params.put("user_id",user_id );
        CustomVolleyJsonRequest request = new CustomVolleyJsonRequest(Request.Method.POST,
                BaseURL.trendingnews, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("Tag", response.toString());

                try
                {
                    // getString throws JSONException when "status" or "message" is missing, and
                    // the catch below then leaves the list as it is.
                    String status = response.getString("status");
                    String message = response.getString("message");
                    // In this branch a new adapter over the same list is set after every added
                    // item, so n items set n adapters in turn. An empty "data" array sets none,
                    // and the grid stays blank.
                    if (status.contains("1")) {
                        JSONArray jsonArrayData = response.getJSONArray("data");
                        for (int i=0; i<jsonArrayData.length(); i++){
                            JSONObject jsonObject = jsonArrayData.getJSONObject(i);
                            String nws_photo=jsonObject.getString("nws_photo");
                            String nws_head=jsonObject.getString("nws_head");
                            String nws_date=jsonObject.getString("nws_date");
                            String nws_video=jsonObject.getString("nws_video");
                            String nws_id=jsonObject.getString("nws_id");
                            String nws_dsc=jsonObject.getString("nws_dsc");
                            Treding_Model treding_model=new Treding_Model();
                            treding_model.setNws_photo(nws_photo);
                            treding_model.setNws_head(nws_head);
                            treding_model.setNws_date(nws_date);
                            treding_model.setNws_dsc(nws_dsc);
                            treding_model.setNws_id(nws_id);
                            treding_model.setNws_video(nws_video);
                            tredingModels.add(treding_model);
                            Adapter_Treding adapter_treding=new Adapter_Treding(getActivity() ,tredingModels);
                            tredinglist.setAdapter(adapter_treding);

                        }
                    }
                    else if (status.contains("2")){
                        JSONArray jsonArrayData = response.getJSONArray("data");
                        for (int i=0; i<jsonArrayData.length(); i++){
                            JSONObject jsonObject = jsonArrayData.getJSONObject(i);



                            String nws_photo=jsonObject.getString("nws_photo");
                            String nws_head=jsonObject.getString("nws_head");
                            String nws_date=jsonObject.getString("nws_date");
                            String nws_video=jsonObject.getString("nws_video");
                            String nws_id=jsonObject.getString("nws_id");
                            String nws_dsc=jsonObject.getString("nws_dsc");
                            Treding_Model treding_model=new Treding_Model();
                            treding_model.setNws_photo(nws_photo);
                            treding_model.setNws_head(nws_head);
                            treding_model.setNws_date(nws_date);
                            treding_model.setNws_video(nws_video);
                            treding_model.setNws_dsc(nws_dsc);
                            treding_model.setNws_id(nws_id);
                            tredingModels.add(treding_model);
                        }

                        // If "data2" is absent, the JSONException skips the adapter below, so the
                        // items already added from "data" sit in the list without being shown.
                        JSONArray jsonArrayData2 = response.getJSONArray("data2");
                        for (int i=0; i<jsonArrayData2.length(); i++) {
                            JSONObject jsonObject = jsonArrayData2.getJSONObject(i);
                            String nws_photo = jsonObject.getString("nws_photo");
                            String nws_head = jsonObject.getString("nws_head");
                            String nws_date = jsonObject.getString("nws_date");
                            String nws_video = jsonObject.getString("nws_video");
                            String nws_id = jsonObject.getString("nws_id");
                            String nws_dsc = jsonObject.getString("nws_dsc");
                            Treding_Model treding_model = new Treding_Model();
                            treding_model.setNws_photo(nws_photo);
                            treding_model.setNws_head(nws_head);
                            treding_model.setNws_video(nws_video);
                            treding_model.setNws_date(nws_date);
                            treding_model.setNws_dsc(nws_dsc);
                            treding_model.setNws_id(nws_id);
                            tredingModels.add(treding_model);
                        }
                        Adapter_Treding adapter_treding=new Adapter_Treding(getActivity() ,tredingModels);
                        tredinglist.setAdapter(adapter_treding);
                    }



                }
                catch (JSONException e1)
                {
                    // A missing key stops parsing at that entry, and every item added before it
                    // stays in the list.
                    e1.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            // On a network or server error nothing is shown and the list stays empty.
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        });
        // All three requests in this class are queued under this same tag.
        AppController.getInstance().addToRequestQueue(request, "json store req");
    }
    /**
     * Sends the user id and the news id and lets the reply's status decide the icon. The icon was
     * already set to marked by the click that led here.
     */
    private void favunfav(final String news_id, final ImageView moreImageView)
    {

        final Map<String,String> params = new HashMap<>();
        params.put("user_id",user_id );
        params.put("news_id",news_id );
        CustomVolleyJsonRequest request = new CustomVolleyJsonRequest(Request.Method.POST,
                BaseURL.favunfav, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("Tag", response.toString());

                try
                {
                    String status = response.getString("status");
                    String message = response.getString("message");
                    // "0" is tested before "1", so a status containing both is treated as
                    // unmarked. Any other status leaves the icon unchanged, as does a row that
                    // shows other news by now. The toast takes the icon's context, which stays
                    // when the user has left this screen.
                    if (status.contains("0")) {
                        if (news_id.equals(moreImageView.getTag())) {
                            moreImageView.setImageResource(R.drawable.ic_turned_in_not_black_24dp);
                        }
                        Toast.makeText(moreImageView.getContext(),message,Toast.LENGTH_SHORT).show();
                    }else if (status.contains("1")) {
                        if (news_id.equals(moreImageView.getTag())) {
                            moreImageView.setImageResource(R.drawable.ic_turned_in_black_24dp);
                        }
                        Toast.makeText(moreImageView.getContext(),message,Toast.LENGTH_SHORT).show();
                    }


                }
                catch (JSONException e1)
                {
                    e1.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {


            }
        });
        AppController.getInstance().addToRequestQueue(request, "json store req");
    }
    /**
     * Only the user id is sent. The reply lists all of this user's favourites, and the news id is
     * matched against it here, on the device, for this one row.
     */
    private void favnews(final String nws_id,final String u_id, final ImageView moreImageView)
    {

        final Map<String,String> params = new HashMap<>();
        params.put("user_id",u_id );
        CustomVolleyJsonRequest request = new CustomVolleyJsonRequest(Request.Method.POST,
                BaseURL.favnews, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("Tag", response.toString());

                try
                {
                    String status = response.getString("status");
                    String message = response.getString("message");

                    // A reply that comes after the row was bound to other news is dropped.
                    if (status.contains("1") && nws_id.equals(moreImageView.getTag())) {
                        JSONArray jsonArrayData = response.getJSONArray("data");
                        for (int i = 0; i < jsonArrayData.length(); i++) {
                            JSONObject jsonObject = jsonArrayData.getJSONObject(i);
                            String fav_nws_id = jsonObject.getString("nws_id");
                            // Entries that do not match set the unmarked icon until a match sets
                            // the marked one. With an empty list or a status other than "1", the
                            // icon keeps the unmarked one that the bind set.
                            if (nws_id.equals(fav_nws_id))
                            {
                                moreImageView.setImageResource(R.drawable.ic_turned_in_black_24dp);
                                // stop once the news is found among the favourites
                                break;
                            }
                            else
                            {
                                moreImageView.setImageResource(R.drawable.ic_turned_in_not_black_24dp);
                            }
                        }
                    }


                }
                catch (JSONException e1)
                {
                    e1.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {


            }
        });
        AppController.getInstance().addToRequestQueue(request, "json store req");
    }
    /**
     * The adapter keeps the reference it is given, which is the same list trendingnews fills. The
     * grid shows a changed count only once an adapter is set again, since nothing here calls a
     * notify method.
     */
    public class Adapter_Treding extends RecyclerView.Adapter<Adapter_Treding.holder> {
        List<Treding_Model> treding_models;
        Context context;
        public Adapter_Treding(FragmentActivity activity, List<Treding_Model> treding_models) {
            this.treding_models=treding_models;
            this.context=activity;
        }
        @NonNull
        @Override
        public holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_news_grid_3_item,viewGroup,false);
            // The stored context is replaced by the parent's context, and that is the one Picasso
            // uses in onBindViewHolder.
            context=viewGroup.getContext();
            return new holder(view);
        }
        @Override
        public void onBindViewHolder(@NonNull final holder holder, final int position) {
            final Treding_Model treding_model =treding_models.get(position);
            // A four-digit year, month and day joined by dashes is turned into a two-digit day,
            // the short month name in the default locale, a comma and a two-digit year.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM,yy");
            try {
                Date date = simpleDateFormat.parse(treding_model.getNws_date());
                String formattedDate = formatter.format(date);
                holder.agoTextView.setText(formattedDate);
            } catch (ParseException e) {
                // Text that does not match the input pattern leaves the date label empty rather
                // than showing the raw text.
                holder.agoTextView.setText("");
                e.printStackTrace();
            }
            // The photo field holds only a file name, which is appended to the base image URL.
            Picasso.with(context).load(BaseURL.IMG_CATEGORY_URL+treding_model.getNws_photo()).into(holder.newsImageView);
            // The click reads the fragment's list at the position captured when the row was bound,
            // not the adapter's own field. Both refer to the same list here.
            holder.newsImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fragment's own context is used, not the adapter's stored one.
                    Intent intent=new Intent(getContext(),AppNewsDetail1Activity.class);
                    intent.putExtra("nws_video",tredingModels.get(position).getNws_video());
                    intent.putExtra("nws_id",tredingModels.get(position).getNws_id());
                    intent.putExtra("nws_dsc",tredingModels.get(position).getNws_dsc());
                    intent.putExtra("nws_head",tredingModels.get(position).getNws_head());
                    intent.putExtra("nws_date",tredingModels.get(position).getNws_date());
                    startActivity(intent);
                }
            });
            // The headline is shown as given, with no formatting.
            holder.titleTextView.setText(treding_model.getNws_head());
            holder.moreImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon is marked before the server replies. The reply then sets it from
                    // the status while the row still shows this news, and the error listener
                    // leaves it as it is.
                    holder.moreImageView.setImageResource(R.drawable.ic_turned_in_black_24dp);

                    favunfav(treding_model.getNws_id(),holder.moreImageView);
                }
            });
            // Every bind shows the unmarked icon, tags it with this news' id and sends a request that
            // fetches this user's whole favourites list to work out one item's icon.
            holder.moreImageView.setTag(treding_model.getNws_id());
            holder.moreImageView.setImageResource(R.drawable.ic_turned_in_not_black_24dp);
            favnews(treding_model.getNws_id(),user_id,holder.moreImageView);
        }

        @Override
        public int getItemCount() {
            // The count always follows the current size of the shared list, including items added
            // after the adapter was set.
            return treding_models.size();
        }
        /**
         * The holder looks up the four views once, when the row is created, so later binds only
         * set their content.
         */
        public class holder extends RecyclerView.ViewHolder {
            ImageView newsImageView,moreImageView;
            TextView titleTextView,agoTextView;
            public holder(@NonNull View itemView) {
                super(itemView);
                newsImageView=itemView.findViewById(R.id.newsImageView);
                titleTextView=itemView.findViewById(R.id.titleTextView);
                agoTextView=itemView.findViewById(R.id.agoTextView);
                moreImageView=itemView.findViewById(R.id.moreImageView);
            }
        }
    }
}
