/*
 * Handles the album review status returned after the face image has been uploaded and registered,
 * turning the result code into navigation or completion. Codes -1 and 0 open the photo
 * confirmation screen, code 1 posts a sticky AuthResult(1) and reports completion, and any request
 * failure reports failure; the fragment's listener must already be set.
 */
package com.raldaro.activity.activity.auth;

import android.util.Log;

import app.event.EventDispatcher;
import app.network.ResponseCallback;
import network.callback.RequestSender;
import app.route.params.RouteParams;
import com.business.navigation.Router;
import com.raldaro.activity.network.response.AuthAlbumReponse;

class AlbumResponseCallback implements ResponseCallback<AuthAlbumReponse> {
    final UploadFaceFragment fragment;

    @Override
    public Class<AuthAlbumReponse> getResponseType() {
        return AuthAlbumReponse.class;
    }

    AlbumResponseCallback(UploadFaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AuthAlbumReponse response) {
        // Any other code, such as 2, matches no branch and does nothing.
        int i = response.data.result;

        Log.e("审核结果", String.valueOf(i));

        if (i == -1) {
            Router.navigate(new RouteParams("/RouterPathConstants/ConfirmPhotoActivity"));
        } else if (i == 0) {
            Router.navigate(new RouteParams("/RouterPathConstants/ConfirmPhotoActivity"));
        } else if (i == 1) {
            EventDispatcher.postSticky(new AuthResult(1));
            this.fragment.listener.onComplete();
        }
    }

    @Override
    public void onFailure(Throwable throwable, RequestSender.ApiResult result) {
        this.fragment.listener.onFail();
    }
}
