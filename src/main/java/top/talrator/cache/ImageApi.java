package top.talrator.cache;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Fetches a file (image, video) by its full address.
 */
public interface ImageApi {

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);
}
