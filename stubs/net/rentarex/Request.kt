// Stand-in for the Naver ad SDK's request (absent from the tree; two files name it androidx.work.l_2):
// what a call asks for, as a task that gives the HTTP request properties, and its factory.
package net.rentarex

import com.naver.ads.network.raw.HttpRequestProperties
import tasks.CallbackRegistry
import tasks.Task2

abstract class Request {
    abstract fun requestPropertiesTask(): Task2<HttpRequestProperties>

    interface RequestFactory {
        fun create(cancellationToken: CallbackRegistry?): Request
    }
}
