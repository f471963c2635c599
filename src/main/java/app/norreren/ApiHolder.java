package app.norreren;

import org.jetbrains.annotations.NotNull;

import app.util.CommonUtils;
import com.hd.trans.network.apiService.UrlConstant;

import retrofit2.Retrofit;

public class ApiHolder  {

    @NotNull
    public final Retrofit retrofit;

    public ApiHolder() {
        // Builds Retrofit on the api/v4 base URL. TextToPdfRequest shares one holder.
        this.retrofit = CommonUtils.createApiService(UrlConstant.getBaseUrl());
    }
}
