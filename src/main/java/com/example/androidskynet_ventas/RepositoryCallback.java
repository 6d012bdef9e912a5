/*
 * Receives the outcome of an asynchronous request as a Result.
 */
package com.example.androidskynet_ventas;

interface RepositoryCallback<T> {
    void onComplete(Result<T> result);
}
