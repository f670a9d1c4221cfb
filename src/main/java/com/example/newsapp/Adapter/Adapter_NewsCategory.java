/*
 * Shows a RecyclerView grid of news items, each with a photo, a headline and a bookmark icon.
 * Binding a row loads the photo and makes a tap on it open the detail screen. The bind also asks
 * the server through favnews for the user's bookmarked news, so that the icon can be set, and a
 * tap on the icon calls favunfav to toggle the bookmark. Both requests go on the shared Volley
 * queue, and their replies change the icon only while its tag still equals the news id they were
 * made for. That check keeps a recycled row from showing another item's state. The user id is read
 * from the session on every bind and kept in a field that favunfav reads.
 */
package com.example.newsapp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.example.newsapp.Model.NewsCategory_Model;
import com.example.newsapp.R;
import com.example.newsapp.api.AppController;
import com.example.newsapp.api.BaseURL;
import com.example.newsapp.api.CustomVolleyJsonRequest;
import com.example.newsapp.api.Session_management;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_NewsCategory extends RecyclerView.Adapter<Adapter_NewsCategory.holder> {

    List<NewsCategory_Model> newsCategory_models;
    /**
     * Set in onCreateViewHolder; the session lookup, Picasso, toasts and starting the detail
     * activity all depend on it.
     */
    Context context;
    /**
     * Overwritten on every bind. favunfav reads this field instead of a captured copy, so it sends
     * the user id from the latest bind.
     */
    String user_id;
    Session_management session_management;

    public Adapter_NewsCategory(List<NewsCategory_Model> newsCategory_models) {
        this.newsCategory_models = newsCategory_models;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_news_grid_3_item, viewGroup, false);
        context = viewGroup.getContext();
        return new holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final holder holder, final int position) {


        final NewsCategory_Model newsCategoryModel = newsCategory_models.get(position);

        // The session is read here and not in the constructor because the constructor gets no
        // Context, which exists only once a holder has been created.
        session_management = new Session_management(context.getApplicationContext());
        HashMap<String, String> user = session_management.getUserDetails();
        // Null if the map returned by the session has no "user_id" entry; the value is passed on
        // to both requests as is.
        user_id = user.get("user_id");

        Picasso.with(context).load(BaseURL.IMG_CATEGORY_URL + newsCategoryModel.getNws_photo()).into(holder.newsImageView);

        holder.titleTextView.setText(newsCategoryModel.getNws_head());

        // When tapped, the listener reads the list again at the bound position instead of using
        // newsCategoryModel, so it opens the item at that index at tap time.
        holder.newsImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context.getApplicationContext(), AppNewsDetail1Activity.class);
                intent.putExtra("nws_video", newsCategory_models.get(position).getNws_video());
                intent.putExtra("nws_id", newsCategory_models.get(position).getNws_id());
                intent.putExtra("nws_dsc", newsCategory_models.get(position).getNws_dsc());
                intent.putExtra("nws_head", newsCategory_models.get(position).getNws_head());
                intent.putExtra("nws_date", newsCategory_models.get(position).getNws_date());
                context.startActivity(intent);
            }
        });

        holder.moreImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filled icon appears at once, before the server answers. The reply handled in
                // favunfav then sets the icon again from the returned status while the row still
                // shows this news.
                holder.moreImageView.setImageResource(R.drawable.ic_turned_in_black_24dp);
                favunfav(newsCategoryModel.getNws_id(), holder.moreImageView);
            }
        });

        // One network request per bind, including each rebind of a recycled holder during
        // scrolling. The icon shows unmarked, tagged with this news' id, until the reply for that
        // id arrives.
        holder.moreImageView.setTag(newsCategoryModel.getNws_id());
        holder.moreImageView.setImageResource(R.drawable.ic_turned_in_not_black_24dp);
        // The id is passed explicitly together with the tag set above, so the reply can tell
        // whether this row still shows the same news.
        favnews(newsCategoryModel.getNws_id(), user_id, holder.moreImageView);

    }

    @Override
    public int getItemCount() {
        return newsCategory_models.size();
    }

    public class holder extends RecyclerView.ViewHolder {

        ImageView newsImageView;
        TextView titleTextView;
        TextView agoTextView;
        ImageView moreImageView;

        public holder(@NonNull View itemView) {
            super(itemView);

            newsImageView = itemView.findViewById(R.id.newsImageView);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            agoTextView = itemView.findViewById(R.id.agoTextView);
            moreImageView = itemView.findViewById(R.id.moreImageView);
        }
    }

    /**
     * Toggles the bookmark for the current user and news id. A status containing "0" shows the
     * empty icon and one containing "1" the filled icon. The server message is toasted in both
     * cases. Because "0" is tested first, a status such as "10" takes the empty branch. Any other
     * status, or a row that shows other news by now, leaves the icon unchanged.
     */
    private void favunfav(final String news_id, final ImageView imageView) {
        // Posts the user id held in the field together with the news id. The server's reply sets
        // the icon after the immediate fill done on click.
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", user_id);
        params.put("news_id", news_id);

        CustomVolleyJsonRequest request = new CustomVolleyJsonRequest(Request.Method.POST, BaseURL.favunfav, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Tag", response.toString());
                        try {
                            String status = response.getString("status");
                            String message = response.getString("message");

                            if (status.contains("0")) {
                                if (news_id.equals(imageView.getTag())) {
                                    imageView.setImageResource(R.drawable.ic_turned_in_not_black_24dp);
                                }
                                Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();

                            } else if (status.contains("1")) {
                                if (news_id.equals(imageView.getTag())) {
                                    imageView.setImageResource(R.drawable.ic_turned_in_black_24dp);
                                }
                                Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            // Network and server errors are ignored, so after a failed toggle the icon keeps the
            // filled image set on click.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // Queued, so the reply arrives after this method returns and possibly after the row has
        // been rebound to other news.
        AppController.getInstance().addToRequestQueue(request, "json store req");
    }

    private void favnews(final String nws_id, final String user_id, final ImageView imageView) {
        // Only user_id is sent: the reply lists all of the user's bookmarked news, and the loop
        // below searches that list for nws_id.
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", user_id);

        CustomVolleyJsonRequest request = new CustomVolleyJsonRequest(Request.Method.POST, BaseURL.favnews, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Tag", response.toString());
                        try {
                            String status = response.getString("status");
                            String message = response.getString("message");

                            // Only a status containing "1" touches the icon, and only while the
                            // row still shows this news. With any other status, or an empty data
                            // array, the icon keeps the unmarked image that the bind set.
                            if (status.contains("1") && nws_id.equals(imageView.getTag())) {
                                JSONArray data = response.getJSONArray("data");
                                // Example for nws_id "7": with data ids "3", "7", "9", the first
                                // entry sets the unmarked image, "7" sets the filled one and
                                // stops, and "9" is never read. With "3", "9" the icon ends
                                // unmarked.
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject jsonObject = data.getJSONObject(i);
                                    String fav_nws_id = jsonObject.getString("nws_id");

                                    if (nws_id.equals(fav_nws_id)) {
                                        imageView.setImageResource(R.drawable.ic_turned_in_black_24dp);
                                        // a match is final; later entries must not reset it
                                        break;
                                    } else {
                                        imageView.setImageResource(R.drawable.ic_turned_in_not_black_24dp);
                                    }
                                }

                            }
                        } catch (JSONException e) {
                            // A missing status, message, data or nws_id field throws, leaving the
                            // unmarked icon from the bind.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            // Failures are dropped silently, so the row keeps the unmarked icon.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        AppController.getInstance().addToRequestQueue(request, "json store req");
    }
}
