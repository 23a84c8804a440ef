/*
 * Declares one Retrofit GET that delivers the full brand list as a Flowable.
 */
package com.dalralix.virtualrace.API.endpoints;

import com.dalralix.virtualrace.data.models.brands.Brand;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;

public interface BrandService {

    @GET("brands/")
    Flowable<List<Brand>> getBrands();
}
