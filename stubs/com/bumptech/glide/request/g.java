// Stands in for the R8-renamed com.bumptech.glide.request.RequestOptions; hands on to RequestOptions.
package com.bumptech.glide.request;

public class g extends RequestOptions {
}
