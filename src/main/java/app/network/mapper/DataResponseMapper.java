/*
 * RxJava Function that wraps each DataResponse in a MultDataResponse labelled with this mapper's
 * tag as a string, e.g. tag 3 gives the label "3".
 */
package app.network.mapper;

import io.reactivex.functions.Function;

import com.hd.trans.network.bean.DataResponse;
import com.hd.trans.network.bean.MultDataResponse;

public final class DataResponseMapper implements Function<Object, Object> {
    public final int tag;

    public DataResponseMapper(int tag) {
        this.tag = tag;
    }

    @Override
    public final Object apply(Object o) {
        // The cast throws ClassCastException if the emitted item is not a DataResponse.
        return new MultDataResponse(
                String.valueOf(tag),
                (DataResponse) o
        );
    }
}
