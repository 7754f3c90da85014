/*
 * Gathers unrelated static helpers in a companion object: conversion between plain values and the
 * y_2 JSON tree, ten-limb field arithmetic modulo 2^255 − 19 that ends in a 32-byte encoding,
 * reads of ad request extras, layout dimension setup, searches through div trees and view trees by
 * id or path, sign-in result parsing, and reflection helpers for star-projection types and
 * annotations. The field routines share one layout. feProduct and feSq write 19 unreduced
 * coefficients, feReduceDegree folds the upper nine back, and feReduceCoefficients carries them,
 * so these must run in that order before ten limbs are copied out. findChildById and findFirstById
 * recurse into each other, and findByPath drives them one path segment at a time. The instance
 * side parses a serialized AES-EAX key into parameters plus key bytes and gives fixed answers for
 * its other interface methods.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.c1_2
import androidx.core.view.children

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.ads.v81
import com.google.android.gms.internal.ads.y81
import com.google.android.gms.internal.firebase_auth_api.cj_2
import com.google.android.gms.internal.firebase_auth_api.dc_2
import com.google.android.gms.internal.firebase_auth_api.dd_2
import com.google.android.gms.internal.firebase_auth_api.e3_2
import com.google.android.gms.internal.firebase_auth_api.fd_2
import com.google.android.gms.internal.firebase_auth_api.kf_2
import com.google.android.gms.internal.firebase_auth_api.m8_2
import com.google.android.gms.internal.firebase_auth_api.o8_2
import com.google.android.gms.internal.firebase_auth_api.p8_2
import com.google.android.gms.internal.firebase_auth_api.q8_2
import com.google.android.gms.internal.firebase_auth_api.x3_2

import builtins.loading.j_2

import java.io.Serializable
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException

import jf.q_2

import app.descriptors.j0_2
import app.descriptors.t_2

import mj.d_2

import o8.b0_2
import o8.k_2

import app.async.g_2
import app.async.k1_2
import app.async.o0_2
import app.async.u_2
import app.async.x_2
import app.async.y_2
import app.async.z0_2

import t6.l_2

import app.validation.c5_2
import app.validation.d6_2
import app.validation.f2_2
import app.validation.h2_2
import app.validation.j2_2
import app.validation.l2_2
import app.validation.n6_2
import app.validation.p5_2
import app.validation.q2_2
import app.validation.q7_2
import app.validation.t5_2
import app.validation.u0_2
import app.validation.w3_2
import app.validation.z2_2

import v.e_2

import wn.ILoggerFactory

import x9.h_2

import z6.i_2

import z9.s_2

import zm.b1_2
import zm.g1_2
import zm.m0_2
import zm.s0_2
import zm.z_2

open class CommonUtils : s_2, ILoggerFactory, dc_2, i_2 {

    companion object {
        @JvmField
        var instance: CommonUtils? = null

        @JvmField
        var strings: Array<String?>? = null

        @JvmField
        val sharedInstance = CommonUtils()

        @JvmField
        val byteOffsets = intArrayOf(0, 3, 6, 9, 12, 16, 19, 22, 25, 28)

        @JvmField
        val bitShifts = intArrayOf(0, 2, 3, 5, 6, 0, 1, 3, 4, 6)

        @JvmField
        val bitMasks = intArrayOf(0x3ffffff, 0x1ffffff)

        @JvmField
        val bitWidths = intArrayOf(26, 25)

        @JvmField
        val analyticsEventNames = arrayOf("ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward", "adunit_exposure", "app_background", "app_clear_data", "app_exception", "app_remove", "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew", "app_upgrade", "app_update", "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase", "notification_dismiss", "notification_foreground", "notification_open", "notification_receive", "os_update", "session_start", "session_start_with_rollout", "user_engagement", "ad_impression", "screen_view", "ga_extra_parameter", "firebase_campaign")

        @JvmField
        val adImpressionEvents = arrayOf("ad_impression")

        @JvmField
        val reservedParamNames = arrayOf("_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_ab", "_cd", "_ae", "_ui", "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew", "_ug", "_au", "_cmp", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no", "_nr", "_ou", "_s", "_ssr", "_e", "_ai", "_vs", "_ep", "_cmp")

        @JvmField
        val ecommerceEventNames = arrayOf("purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart", "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion", "view_cart", "view_item", "view_item_list", "view_promotion", "ecommerce_purchase", "purchase_refund", "set_checkout_option", "checkout_progress", "select_content", "view_search_results")

        @JvmField
        val resumeToken = kotlinx.coroutines.internal.s_2("RESUME_TOKEN")

        @JvmField
        val flags = BooleanArray(3)

        @JvmStatic
        fun toJsonElement(value: Any?): y_2 {
            return when (value) {
                null -> z0_2()
                is Int -> fromLong(value.toLong())
                is Long -> fromLong(value)
                is Double -> u_2(value)
                is String -> k1_2(value)
                is Boolean -> oi.i_2(value)

                is List<*> -> g_2(0).apply {
                    // b holds the list elements; each one is converted before it is appended, so
                    // list order is kept.
                    for (el in value) b.add(toJsonElement(el))
                }

                is Map<*, *> -> o0_2(null).apply {
                    for ((k, v) in value) {
                        val name = k as String
                        // e takes the converted value first and the key second.
                        e(toJsonElement(v), name)
                    }
                }

                else -> throw RuntimeException("Unknown type of JSON value: $value")
            }
        }

        @JvmStatic
        fun reportDuplicateSubscriber(consumerClass: Class<*>) {
            // Builds the message from the class's fully qualified name and passes it, wrapped in
            // d_2, to ek.a_2.b.
            val name = consumerClass.name
            ek.a_2.b(d_2("It is not allowed to subscribe with a(n) $name multiple times. Please create a fresh instance of $name and subscribe that to the target source instead."))
        }

        @JvmStatic
        fun feMul(output: LongArray, a: LongArray, b: LongArray) {
            val product = LongArray(19)
            feProduct(product, a, b)
            feReduceDegree(product)
            feReduceCoefficients(product)
            System.arraycopy(product, 0, output, 0, 10)
        }

        @JvmStatic
        fun getQueryInfoType(request: v81?): String {
            return when {
                request == null -> "unspecified"
                else -> {
                    val requesterType = (request.a.c as y81)
                        .d.d
                        ?.getString("query_info_type")

                    when {
                        requesterType.isNullOrEmpty() -> "unspecified"
                        else -> when (requesterType) {
                            "requester_type_0" -> "0"
                            "requester_type_1" -> "1"
                            "requester_type_2" -> "2"
                            "requester_type_3" -> "3"
                            "requester_type_4" -> "4"
                            "requester_type_5" -> "5"
                            "requester_type_6" -> "6"
                            else -> requesterType
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun feSq(output: LongArray, input: LongArray) {
            val out = LongArray(19)
            val a0 = input[0]
            out[0] = a0 * a0
            val twoA0 = a0 + a0
            out[1] = input[1] * twoA0
            val a1 = input[1]
            val s2 = input[2] * a0 + a1 * a1
            out[2] = s2 + s2
            val a2 = input[2]
            val s3 = input[3] * a0 + a1 * a2
            out[3] = s3 + s3
            val a3 = input[3]
            out[4] = a2 * a2 + a1 * 4L * a3 + twoA0 * input[4]
            val a4 = input[4]
            val s5 = a2 * a3 + a1 * a4 + input[5] * a0
            out[5] = s5 + s5
            val a6a0 = input[6] * a0
            val a5 = input[5]
            val s6 = a3 * a3 + a2 * a4 + a6a0 + (a1 + a1) * a5
            out[6] = s6 + s6
            val a6 = input[6]
            val s7 = a3 * a4 + a2 * a5 + a1 * a6 + input[7] * a0
            out[7] = s7 + s7
            val a8a0 = input[8] * a0
            val a7 = input[7]
            val s8Part = a3 * a5 + a1 * a7
            val s8 = s8Part + s8Part + (a2 * a6 + a8a0)
            out[8] = s8 + s8 + a4 * a4
            val a8 = input[8]
            val s9 = a4 * a5 + a3 * a6 + a2 * a7 + a1 * a8 + a0 * input[9]
            out[9] = s9 + s9
            val a9 = input[9]
            val s10Part = a1 * a9 + a3 * a7
            val s10 = s10Part + s10Part + (a5 * a5 + a4 * a6 + a2 * a8)
            out[10] = s10 + s10
            val s11 = a5 * a6 + a4 * a7 + a3 * a8 + a2 * a9
            out[11] = s11 + s11
            val s12Part = a3 * a9 + a5 * a7
            val s12 = s12Part + s12Part + a4 * a8
            out[12] = s12 + s12 + a6 * a6
            val s13 = a6 * a7 + a5 * a8 + a4 * a9
            out[13] = s13 + s13
            val s14 = a7 * a7 + a6 * a8 + (a5 + a5) * a9
            out[14] = s14 + s14
            val s15 = a6 * a9 + a7 * a8
            out[15] = s15 + s15
            out[16] = a7 * 4L * a9 + a8 * a8
            out[17] = (a8 + a8) * a9
            out[18] = (a9 + a9) * a9
            feReduceDegree(out)
            feReduceCoefficients(out)
            System.arraycopy(out, 0, output, 0, 10)
        }

        @JvmStatic
        fun requireValue(holder: bi.a_2): bi.g_2 = holder.b.value!! as bi.g_2

        @JvmStatic
        fun buildStarProjectionType(typeConstructors: ArrayList<s0_2>, upperBounds: List<z_2>, builtIns: j_2): z_2 {
            val substituted = b1_2.e(m0_2(typeConstructors)).k(upperBounds.first(), g1_2.OUT_VARIANCE)
            return substituted ?: builtIns.p()
        }

        @JvmStatic
        fun applyDimensionConstraints(parent: e_2, layout: t.d_2, child: v.d_2) {
            child.p = -1
            child.q = -1

            val widthBehaviour = parent.r0[0]
            if (widthBehaviour != 2 && (child.r0[0] == 4)) {
                val left = child.K
                val right = child.M
                val startX = left.g
                val endX = parent.q() - right.g

                left.i = layout.l(left)
                right.i = layout.l(right)
                layout.d(left.i, startX)
                layout.d(right.i, endX)
                child.p = 2
                child.a0 = startX
                var width = endX - startX

                width.let {
                    child.W = width

                    if (width < child.d0) {
                        width = child.d0
                        child.W = width
                    }
                }
            }

            val heightBehaviour = parent.r0[1]
            if (heightBehaviour != 2 && child.r0[1] == 4) {
                val top = child.L
                val bottom = child.N
                val startY = top.g
                val endY = parent.l() - bottom.g

                top.i = layout.l(top)
                bottom.i = layout.l(bottom)
                layout.d(top.i, startY)
                layout.d(bottom.i, endY)

                when {
                    // The baseline anchor O is pinned as well, at startY + c0, but only when c0 is
                    // positive or i0 is 8; otherwise O is left untouched.
                    child.c0 > 0 || child.i0 == 8 -> {
                        val baseline = child.O

                        baseline.i = layout.l(baseline)
                        layout.d(baseline.i, startY + child.c0)
                    }
                }

                child.q = 2
                child.b0 = startY
                var height = endY - startY

                height.let {
                    child.X = height
                    if (height < child.e0) {
                        height = child.e0
                        child.X = height
                    }
                }
            }
        }

        @JvmStatic
        fun mergeEntries(entries: List<xe.e_2>): List<xe.e_2> {
            when (entries.isEmpty()) {
                true -> return entries
                else -> {
                    val sorted = entries.sortedWith(xe.d_2())

                    // drops every path that only extends the path kept before it
                    val merged = buildList {
                        add(sorted[0])

                        sorted.drop(1).forEach { i ->
                            val el = last()
                            when {
                                el.a == i.a -> when {
                                    el.b.size < i.b.size -> when {
                                        el.b.asSequence().zip(i.b.asSequence()).all { (p1, p2) ->
                                            p1.first == p2.first && p1.second == p2.second
                                        } -> Unit

                                        else -> add(i)
                                    }

                                    else -> add(i)
                                }

                                else -> add(i)
                            }
                        }
                    }

                    // distinct relies on xe.e_2's equals and keeps the first occurrence, so the
                    // sorted order survives.
                    return merged.distinct()
                }
            }
        }

        @JvmStatic
        fun createLogContext(scope: df.j_2, action: q7_2): df.g_2 =
            df.g_2(
                scope.logId,
                scope.dataTag.a,
                action.a_6
            )

        @JvmStatic
        fun findChildById(div: tg.e_2, id: String?): tg.e_2? {
            when (val value = div.a()) {
                is t5_2 -> {
                    return when (value.i ?: value.m ?: "") {
                        id -> div
                        else -> findFirstById(value.r.mapNotNull { it.c }, id)
                    }
                }

                is d6_2 -> return findFirstById(value.n.map { it.a_6 }, id)
                is tg.m0_2 -> return findFirstById(value.s, id)
                is j2_2 -> return findFirstById(value.s, id)
                is f2_2 -> return findFirstById(value.q, id)
                is w3_2 -> return findFirstById(value.n, id)
                is n6_2, is u0_2, is l2_2, is p5_2, is z2_2, is h2_2, is q2_2, is c5_2 -> return null
                else -> {
                    value.toString()
                    return null
                }
            }
        }

        @JvmStatic
        fun findByPath(div: tg.e_2, path: xe.e_2): tg.e_2? {
            if (path.b.isEmpty()) return null
            var cur: tg.e_2 = div
            for (p in path.b) cur = (findChildById(cur, p.first) ?: return null)
            return cur
        }

        @JvmStatic
        fun toJavaValue(value: y_2): Serializable? {
            val result: Serializable?
            when (t.g_2.b(value.a)) {
                0 -> result = (value as x_2).b
                1 -> result = (value as u_2).b
                2 -> result = (value as k1_2).b
                3 -> result = (value as oi.i_2).b
                4 -> result = null
                5 -> {
                    val entries = (value as o0_2).b
                    val map = LinkedHashMap<String, Serializable?>(h_2.J(entries.size))
                    result = map
                    for ((key, entry) in entries) {
                        map[key] = toJavaValue(entry)
                    }
                }
                6 -> {
                    val elements = (value as g_2).b
                    val list = ArrayList<Serializable?>()
                    result = list
                    for (element in elements) {
                        list.add(toJavaValue(element))
                    }
                }
                else -> throw ik.d_2()
            }
            return result
        }

        @JvmStatic
        fun parseSignInResult(value: Intent?): b0_2 {
            val logger = l_2.a
            val bResult = when {
                value == null -> s6.b_2(null, Status.i)
                else -> {
                    val status = value.getParcelableExtra<Status>("googleSignInStatus")
                    val account =
                        value.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")

                    when (account) {
                        null -> s6.b_2(null, status ?: Status.i)
                        else -> s6.b_2(account, Status.g)
                    }
                }
            }

            val resultStatus = bResult.b
            if (resultStatus.D()) {
                val account = bResult.c
                if (account != null) {
                    return k_2.e(account)
                }
            }
            return k_2.d(wa.b_2.s(resultStatus))
        }

        @JvmStatic
        fun fromLong(value: Long) = x_2(value, true)

        @JvmStatic
        fun isMeasureSpecAtMost(spec: Int) = View.MeasureSpec.getMode(spec) == View.MeasureSpec.AT_MOST

        @JvmStatic
        fun isMeasureSpecExactly(spec: Int) = View.MeasureSpec.getMode(spec) == View.MeasureSpec.EXACTLY

        @JvmStatic
        fun hasNoGetter(property: j0_2): Boolean = property.getter == null

        @JvmStatic
        fun isNullOrEmpty(s: String?): Boolean = s == null || s.isEmpty()

        @JvmStatic
        fun makeAtMostSpec(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST)

        @JvmStatic
        fun makeExactSpec(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

        @JvmStatic
        fun starProjectionType(descriptor: kl.u0_2): z_2 {
            val container = descriptor.d_5()
            val typeConstructors: ArrayList<s0_2>
            if (container is kl.h_2) {
                val parameters = container.i().parameters
                typeConstructors = parameters.mapTo(ArrayList<s0_2>(parameters.size)) { it.i() }
            } else {
                if (container !is t_2) {
                    throw IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it")
                }
                val typeParameters = container.typeParameters
                typeConstructors = typeParameters.mapTo(ArrayList<s0_2>(typeParameters.size)) { it.i() }
            }
            return buildStarProjectionType(typeConstructors, descriptor.upperBounds, pm.a_2.e(descriptor))
        }

        @JvmStatic
        fun hasExtras(request: v81?): Boolean {
            return when {
                request == null -> false
                else -> {
                    val data = (request.a.c as y81).d

                    data.t != null
                    || data.y != null
                }
            }
        }

        @JvmStatic
        fun equalsNullable(a: Any?, b: Any?): Boolean = (a === b) || (a != null && a == b)

        @JvmStatic
        fun equalsString(s1: String?, s2: Any?): Boolean = when(s1 === s2) {
            true -> true
            else -> when(s1?.equals(s2)) {
                true -> true
                else -> false
            }
        }

        @JvmStatic
        fun getQueryString(request: v81?): String? {
            return when {
                request == null -> ""
                else -> (request.a.c as y81).d.q
            }
        }

        @JvmStatic
        fun feProduct(out: LongArray, a: LongArray, b: LongArray) {
            out[0] = a[0] * b[0]
            val a0 = a[0]
            val a0b1 = b[1] * a0
            val b0 = b[0]
            out[1] = a[1] * b0 + a0b1
            val a1 = a[1]
            val b1 = b[1]
            out[2] = (a1 + a1) * b1 + b[2] * a0 + a[2] * b0
            val b2 = b[2]
            val a2 = a[2]
            out[3] = a1 * b2 + a2 * b1 + b[3] * a0 + a[3] * b0
            val b3 = b[3]
            val a3 = a[3]
            val a0b4 = b[4] * a0
            val a4b0 = a[4] * b0
            val t4 = a1 * b3 + a3 * b1
            out[4] = t4 + t4 + a2 * b2 + a0b4 + a4b0
            val b4 = b[4]
            val a4 = a[4]
            out[5] = a2 * b3 + a3 * b2 + a1 * b4 + a4 * b1 + b[5] * a0 + a[5] * b0
            val b5 = b[5]
            val a5 = a[5]
            val a0b6 = b[6] * a0
            val a6b0 = a[6] * b0
            val t6 = a3 * b3 + a1 * b5 + a5 * b1
            out[6] = t6 + t6 + a2 * b4 + a4 * b2 + a0b6 + a6b0
            val b6 = b[6]
            val a6 = a[6]
            out[7] = a3 * b4 + a4 * b3 + a2 * b5 + a5 * b2 + a1 * b6 + a6 * b1 + b[7] * a0 + a[7] * b0
            val b7 = b[7]
            val a7 = a[7]
            val a0b8 = b[8] * a0
            val a8b0 = a[8] * b0
            val t8 = a3 * b5 + a5 * b3 + a1 * b7 + a7 * b1
            out[8] = t8 + t8 + a4 * b4 + a2 * b6 + a6 * b2 + a0b8 + a8b0
            val b8 = b[8]
            val a8 = a[8]
            out[9] = a4 * b5 + a5 * b4 + a3 * b6 + a6 * b3 + a2 * b7 + a7 * b2 + a1 * b8 + a8 * b1 + a0 * b[9] +
                a[9] * b0
            val b9 = b[9]
            val a9 = a[9]
            val t10 = a5 * b5 + a3 * b7 + a7 * b3 + a1 * b9 + b1 * a9
            out[10] = t10 + t10 + a4 * b6 + a6 * b4 + a2 * b8 + a8 * b2
            out[11] = a5 * b6 + a6 * b5 + a4 * b7 + a7 * b4 + a3 * b8 + a8 * b3 + a2 * b9 + b2 * a9
            val t12 = a5 * b7 + a7 * b5 + a3 * b9 + b3 * a9
            out[12] = t12 + t12 + a6 * b6 + a4 * b8 + a8 * b4
            out[13] = a6 * b7 + a7 * b6 + a5 * b8 + a8 * b5 + a4 * b9 + b4 * a9
            val t14 = a7 * b7 + a5 * b9 + b5 * a9
            out[14] = t14 + t14 + a6 * b8 + a8 * b6
            out[15] = a7 * b8 + a8 * b7 + a6 * b9 + b6 * a9
            val t16 = b7 * a9 + a7 * b9
            out[16] = t16 + t16 + a8 * b8
            out[17] = b8 * a9 + a8 * b9
            out[18] = (a9 + a9) * b9
        }

        // Carries alternately by 26 and 25 bits, then folds limb 10 back into limb 0 times 19.
        @JvmStatic
        fun feReduceCoefficients(output: LongArray) {
            // output needs at least 11 slots. After feReduceDegree, slot 10 still holds the old
            // coefficient 10, so it is cleared before it collects the final carry.
            output[10] = 0L
            var i = 0
            while (i < 10) {
                val value = output[i]
                // Division truncates toward zero, so a negative limb gives a negative carry and
                // keeps a negative remainder. Limbs are balanced here, not made non-negative.
                val lowCarry = value / 67108864L
                output[i] = value - (lowCarry shl 26)
                val next = i + 1
                val sum = output[next] + lowCarry
                output[next] = sum
                val highCarry = sum / 33554432L
                output[next] = sum - (highCarry shl 25)
                i += 2
                // After the last pair i is 10, so the top carry lands in slot 10 for the fold that
                // follows.
                output[i] += highCarry
            }
            val first = output[0]
            val top = output[10]
            output[0] = first + (top shl 4)
            output[0] = top + top + output[0]
            val reduced = output[0] + top
            output[0] = reduced
            output[10] = 0L
            // The fold can push limb 0 past 26 bits again, so it is carried once more into limb 1,
            // which is not carried again.
            val finalCarry = reduced / 67108864L
            output[0] = reduced - (finalCarry shl 26)
            output[1] += finalCarry
        }

        // Folds limbs 10..18 into limbs 0..8, multiplying each by 19 (16 + 2 + 1).
        @JvmStatic
        fun feReduceDegree(output: LongArray) {
            // Each step reads only limbs i and i + 10, and no slot from 10 up receives a fold, so
            // the order of steps does not change the result. Example: a coefficient 12 of 5 adds
            // 95 to limb 2. Slots 10 to 18 keep their values and are then overwritten or ignored
            // by feReduceCoefficients.
            for (i in 8 downTo 0) {
                val low = output[i]
                val high = output[i + 10]
                output[i] = low + (high shl 4)
                output[i] = high + high + output[i]
                output[i] = output[i] + high
            }
        }

        @JvmStatic
        fun feSub(output: LongArray, a: LongArray, b: LongArray) {
            for (i in 0 until 10) {
                output[i] = a[i] - b[i]
            }
        }

        @JvmStatic
        fun feAdd(output: LongArray, a: LongArray, b: LongArray) {
            for (i in 0 until 10) {
                output[i] = a[i] + b[i]
            }
        }

        @JvmStatic
        fun feToBytes(input: LongArray): ByteArray {
            val limbs = input.copyOf(10)
            val widths = bitWidths
            // make every limb non-negative by borrowing from the next one
            for (pass in 0 until 2) {
                for (j in 0 until 9) {
                    val limb = limbs[j]
                    val width = widths[j and 1]
                    // (limb shr 31) and limb keeps the limb only when it is negative, and gives 0
                    // for a limb from 0 to 2^31 − 1. Shifting that by the width and negating gives
                    // the number of 2^width units to borrow. Example: limb -5 with width 26 gives
                    // a borrow of 1, so the limb becomes 2^26 − 5 and the next limb drops by 1.
                    val borrow = -(((limb shr 31) and limb) shr width).toInt()
                    limbs[j] = limb + (borrow shl width).toLong()
                    limbs[j + 1] -= borrow.toLong()
                }
                val lastLimb = limbs[9]
                val lastBorrow = -(((lastLimb shr 31) and lastLimb) shr 25).toInt()
                limbs[9] = lastLimb + (lastBorrow shl 25).toLong()
                // Limb 9's borrow wraps around to limb 0 multiplied by 19, since 2^255 is
                // congruent to 19.
                limbs[0] -= (lastBorrow * 19).toLong()
            }
            val firstLimb = limbs[0]
            // A final borrow on limb 0 covers any negative value that the wrap-around left there.
            val firstBorrow = -(((firstLimb shr 31) and firstLimb) shr 26).toInt()
            limbs[0] = firstLimb + (firstBorrow shl 26).toLong()
            limbs[1] -= firstBorrow.toLong()
            val masks = bitMasks
            // carry so that every limb fits its width
            for (pass in 0 until 2) {
                for (j in 0 until 9) {
                    val limb = limbs[j]
                    val parity = j and 1
                    val carry = limb shr widths[parity]
                    limbs[j] = limb and masks[parity].toLong()
                    limbs[j + 1] += carry.toInt().toLong()
                }
            }
            val topLimb = limbs[9]
            limbs[9] = topLimb and 0x1ffffffL
            // Limb 9 keeps 25 bits and its overflow re-enters limb 0 multiplied by 19; for
            // example, a top carry of 1 adds 19.
            limbs[0] += ((topLimb shr 25).toInt() * 19).toLong()
            // constant-time check whether the value is at least the field prime
            var mask = ((limbs[0].toInt() - 67108845) shr 31).inv()
            for (k in 1 until 10) {
                // equal is all ones only when limb k equals its full mask. The shift-and chain
                // ANDs all 32 bits into bit 31, and shr 31 turns that into 0 or -1. So mask stays
                // -1 only when limb 0 is at least 67108845 and every higher limb is at its
                // maximum.
                var equal = (limbs[k].toInt() xor masks[k and 1]).inv()
                equal = equal and (equal shl 16)
                equal = equal and (equal shl 8)
                equal = equal and (equal shl 4)
                equal = equal and (equal shl 2)
                mask = mask and ((equal and (equal + equal)) shr 31)
            }
            // When mask is -1, the prime's limbs are subtracted, which leaves limb 0 reduced and
            // every other limb at 0; when mask is 0, nothing changes.
            limbs[0] -= (0x3ffffed and mask).toLong()
            val oddMask = (0x1ffffff and mask).toLong()
            limbs[1] -= oddMask
            var k = 2
            while (k < 10) {
                limbs[k] -= (0x3ffffff and mask).toLong()
                limbs[k + 1] -= oddMask
                k += 2
            }
            for (j in 0 until 10) {
                // After this shift, each limb's bits follow the previous limb's bits inside a
                // shared byte, and limb 9's four bytes end at byte 31.
                limbs[j] = limbs[j] shl bitShifts[j]
            }
            val bytes = ByteArray(32)
            for (j in 0 until 10) {
                val offset = byteOffsets[j]
                val limb = limbs[j]
                bytes[offset] = (bytes[offset].toLong() or (limb and 0xffL)).toInt().toByte()
                bytes[offset + 1] = (bytes[offset + 1].toLong() or ((limb shr 8) and 0xffL)).toInt().toByte()
                bytes[offset + 2] = (bytes[offset + 2].toLong() or ((limb shr 16) and 0xffL)).toInt().toByte()
                bytes[offset + 3] = (bytes[offset + 3].toLong() or ((limb shr 24) and 0xffL)).toInt().toByte()
            }
            return bytes
        }

        @JvmStatic
        fun throwIllegalArgument(index: Int): Nothing {
            val paramName = when (index) {
                1, 4 -> "b"
                2, 7 -> "typeCheckingProcedure"
                5, 10 -> "subtype"
                6, 11 -> "supertype"
                8 -> "type"
                9 -> "typeProjection"
                else -> "a"
            }
            val fqcn = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl"
            val methodName = when (index) {
                3, 4 -> "assertEqualTypeConstructors"
                5, 6, 7 -> "assertSubtype"
                8, 9 -> "capture"
                10, 11 -> "noCorrespondingSupertype"
                else -> "assertEqualTypes"
            }

            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", paramName, fqcn, methodName)
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun equalsTypeConstructors(first: s0_2?, second: s0_2?): Boolean {
            if (first == null) throwIllegalArgument(3)
            if (second == null) throwIllegalArgument(4)
            return first == second
        }

        @JvmStatic
        fun checkNonNegative(value: Int, name: String) = when (value >= 0) {
            false -> throw IllegalArgumentException("$name cannot be negative but was: $value")
            else -> Unit
        }

        @JvmStatic
        fun compareBySelectors(vararg selectors: Function1<*, *>): lk.a_2 {
            require(selectors.isNotEmpty())
            return lk.a_2(selectors)
        }

        @JvmStatic
        fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int = if (a === b) 0 else when {
            a == null -> -1
            b == null -> 1
            else -> a.compareTo(b)
        }

        @JvmStatic
        fun hexToBytes(string: String): ByteArray {
            when (string.length % 2) {
                0 -> {
                    val bytes = ByteArray(string.length / 2)
                    for (i in bytes.indices) {
                        val index = i * 2

                        when {
                            // The check comes before Character.digit because digit returns -1 for
                            // a bad character instead of throwing.
                            string[index].digitToIntOrNull(16) == null
                            || string[index + 1].digitToIntOrNull(16) == null -> throw IllegalArgumentException("input is not hexadecimal")

                            else -> {
                                val h = Character.digit(string[index], 16)
                                val l = Character.digit(string[index + 1], 16)
                                val value = h * 16 + l
                                bytes[i] = value.toByte()
                            }
                        }

                    }
                    return bytes
                }

                else -> throw IllegalArgumentException("Expected a string of even length")
            }
        }

        @JvmStatic
        fun hasFlag(value: Int, flag: Int): Boolean = (value and flag) == flag

        @JvmStatic
        fun findAnnotation(annotations: Array<Annotation>, requiredFqName: im.c_2): ql.e_2? {
            for (annotation in annotations) {
                val classId = ql.d_2.a(annotation.annotationClass.java).b()
                if (classId == requiredFqName) {
                    return ql.e_2(annotation)
                }
            }
            return null
        }

        @JvmStatic
        fun findFirstById(children: Iterable<tg.e_2>, id: String?): tg.e_2? = children.firstNotNullOfOrNull { findChildById(it, id) }

        @JvmStatic
        fun findViewByPath(view: View, path: xe.e_2): q_2? {
            if (view !is ViewGroup) return null
            if (view is q_2 && view.path?.a() == path.a()) return view
            for (child in view.children) {
                val res = findViewByPath(child, path)
                if (res != null) return res
            }
            return null
        }

        @JvmStatic
        fun wrapAnnotations(annotations: Array<Annotation>): ArrayList<ql.e_2> =
            annotations.mapTo(ArrayList<ql.e_2>(annotations.size)) { ql.e_2(it) }

        @JvmStatic
        fun getSignInClient(context: Context, options: GoogleSignInOptions): s6.a_2 {
            z6.j_2.h(options)
            return s6.a_2(context, options)
        }

        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? = c1_2.d().f(context, resId)
    }

    @Throws(GeneralSecurityException::class)
    override fun e(serialization: fd_2): cj_2 {
        val parser = q8_2.a
        if (!(serialization as dd_2).b.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters")
        }
        try {
            // An x3_2 thrown from here on becomes a GeneralSecurityException, and the original
            // exception is not attached as its cause.
            val format = kf_2.x(serialization.d, e3_2.b)
            if (format.t() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            var variant = o8_2.d
            val keySize = format.z().e()
            if (keySize != 16 && keySize != 24 && keySize != 32) {
                throw InvalidAlgorithmParameterException(
                    String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySize)
                )
            }
            val keySizeBytes: Int? = keySize
            val ivSize = format.y().t()
            if (ivSize != 12 && ivSize != 16) {
                throw GeneralSecurityException(
                    String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", ivSize)
                )
            }
            val ivSizeBytes: Int? = ivSize
            val tagSizeBytes: Int? = 16
            val prefixType = serialization.f
            // Cases 2 and 4 both give o8_2.c, case 1 gives o8_2.b, and case 3 keeps o8_2.d. Any
            // other value throws, naming the type through a_2.c.
            when (t.g_2.b(prefixType)) {
                1 -> variant = o8_2.b
                2 -> variant = o8_2.c
                3 -> Unit
                4 -> variant = o8_2.c
                else -> throw GeneralSecurityException(
                    "Unable to parse OutputPrefixType: " + android.support.v4.media.session.a_2.c(prefixType)
                )
            }
            if (keySizeBytes == null) {
                throw GeneralSecurityException("Key size is not set")
            }
            if (ivSizeBytes == null) {
                throw GeneralSecurityException("IV size is not set")
            }
            if (tagSizeBytes == null) {
                throw GeneralSecurityException("Tag size is not set")
            }
            val parameters = p8_2(keySizeBytes, ivSizeBytes, variant)
            val builder = m8_2()
            builder.a = parameters
            builder.b = b3.a_2.k(format.z().G())
            builder.c = serialization.g
            return builder.a()
        } catch (exception: x3_2) {
            throw GeneralSecurityException("Parsing AesEaxcKey failed")
        }
    }

    /**
     * Ignores the name and returns the same yn.b_2.b on every call.
     */
    override fun a(name: String): wn.a_2 = yn.b_2.b

    /**
     * Returns null for every callback, without using it.
     */
    override fun b(callback: w6.i_2): Any? = null

    /**
     * Throws NullPointerException on every call unless a subclass overrides it.
     */
    open fun buildPath(x: Float, y: Float, path: m9.l_2) {
        throw NullPointerException()
    }

    /**
     * Creates a new u0_2 on every call instead of reusing one.
     */
    override fun zza(): Any = com.google.android.play.core.assetpacks.u0_2()
}
