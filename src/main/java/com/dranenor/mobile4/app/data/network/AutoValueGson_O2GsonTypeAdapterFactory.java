/*
 * Gives Gson the type adapters for the rating and feedback request and response models. create
 * checks the requested raw type against each model class in turn and returns the adapter that
 * class's static factory builds with the same Gson; a null answer lets Gson ask its other
 * factories.
 */
package com.dranenor.mobile4.app.data.network;

import com.dranenor.mobile4.app.data.ratings.Rating;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.UserFeedbackModel;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * The Gson adapters of the app's AutoValue network models (generated form): each model type is
 * answered with the adapter its createTypeAdapter gives; any other type is left to Gson.
 */
final class AutoValueGson_O2GsonTypeAdapterFactory extends O2GsonTypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // isAssignableFrom matches a model class and any of its subclasses, so the first model in
        // the chain that the requested type extends decides the adapter.
        Class<? super T> rawType = type.getRawType();
        if (Rating.Request2.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Rating.Request2.createTypeAdapter(gson);
        } else if (Rating.Response2.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Rating.Response2.createTypeAdapter(gson);
        } else if (Rating.ResultLink.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Rating.ResultLink.createTypeAdapter(gson);
        } else if (Rating.Device.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Rating.Device.createTypeAdapter(gson);
        } else if (Rating.AppVersion.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Rating.AppVersion.createTypeAdapter(gson);
        } else if (UserRating.Request.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserRating.Request.createTypeAdapter(gson);
        } else if (UserRating.Response.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserRating.Response.createTypeAdapter(gson);
        } else if (UserFeedbackModel.Request.class.isAssignableFrom(rawType)) {
            // The feedback models name their factory typeAdapter, the rating models
            // createTypeAdapter.
            return (TypeAdapter<T>) UserFeedbackModel.Request.typeAdapter(gson);
        } else if (UserFeedbackModel.Response.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserFeedbackModel.Response.typeAdapter(gson);
        } else if (UserFeedbackModel.Comment.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserFeedbackModel.Comment.typeAdapter(gson);
        }
        // Null is Gson's signal that this factory does not handle the type.
        return null;
    }
}
