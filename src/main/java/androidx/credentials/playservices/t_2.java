/*
 * Bundles several unrelated callbacks in one class. It turns a serialized AES-GCM-SIV key record
 * into a key object, rebuilds a float-valued error consumer from a Bundle, maps an object through
 * a static helper and ignores dispatched events. Two static helpers build strings: one appends an
 * exception message to a builder, and the other joins two strings and logs them under a tag. The
 * members share no state, so they can be called in any order.
 */
package androidx.credentials.playservices;

import android.os.Bundle;

import aead.AesGcmSivKeyData;
import aead.AesGcmSivParams;

import bytes.ByteSequence;
import bytes.SecretByteSequence;

import checks.ViewUtils2;

import com.applovin.impl.h5_2;
import com.applovin.impl.y2_2;
import com.google.crypto.tink.internal.b_2;
import com.google.crypto.tink.shaded.protobuf.z_2;

import event.Dispatch;

import function.Mapper;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import proto.AesGcmSivKeyProto;
import proto.OutputPrefixType;

import webview.ErrorConsumer;
import webview.FloatErrorConsumer;

public final class t_2 implements Mapper, ErrorConsumer.Creator, Dispatch.Handler2, b_2.a_2 {
    public static String c(Exception e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    public static void d(String prefix, String suffix, com.applovin.impl.sdk.o_2 logger, String tag) {
        logger.a(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    @Override // com.google.crypto.tink.internal.b_2.a_2
    public androidx.work.l_2 a(com.google.crypto.tink.internal.s_2 serialization) throws GeneralSecurityException {
        // The type URL is checked before any parsing, so a record for another key type fails with
        // an IllegalArgumentException rather than a GeneralSecurityException.
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
        }
        try {
            AesGcmSivKeyProto keyProto = AesGcmSivKeyProto.parseFrom(serialization.c, com.google.crypto.tink.shaded.protobuf.o_2.a());
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // NO_PREFIX is kept only when the ordinal is 3. Ordinal 1 gives TINK, 2 and 4 give
            // CRUNCHY, and any other ordinal, including 0, throws.
            AesGcmSivParams.Variant variant = AesGcmSivParams.Variant.NO_PREFIX;
            int size = keyProto.getKeyValue().size();
            // Only 16- or 32-byte key material passes. For example, a 24-byte key throws here,
            // before the prefix type is read.
            if (size != 16 && size != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
            }
            OutputPrefixType prefixType = serialization.e;
            int ordinal = prefixType.ordinal();
            if (ordinal == 1) {
                variant = AesGcmSivParams.Variant.TINK;
            } else if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                    }
                    variant = AesGcmSivParams.Variant.CRUNCHY;
                }
            } else {
                variant = AesGcmSivParams.Variant.CRUNCHY;
            }
            AesGcmSivParams parameters = new AesGcmSivParams(size, variant);
            AesGcmSivKeyData.Builder builder = new AesGcmSivKeyData.Builder();
            // The builder fields are cleared, then the parameters are set, and then the fields are
            // overwritten with a copy of the key bytes and the id requirement carried by the
            // serialization.
            builder.keyBytes = null;
            builder.idRequirement = null;
            builder.parameters = parameters;
            builder.keyBytes = new SecretByteSequence(ByteSequence.copyFrom(keyProto.getKeyValue().u()));
            builder.idRequirement = serialization.f;
            return builder.build();
        } catch (z_2 unused) {
            throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
        }
    }

    @Override // webview.ErrorConsumer.Creator
    public ErrorConsumer fromBundle(Bundle bundle) {
        boolean validType = true;
        // The key is Integer.toString(0, 36), which is "0". A missing or different marker value
        // makes checkArgument reject the bundle.
        if (bundle.getInt(Integer.toString(0, 36), -1) != 1) {
            validType = false;
        }
        ViewUtils2.checkArgument(validType);
        // A value of -1.0 means no value was stored, and it selects the no-argument constructor;
        // any other stored float is passed to the other constructor.
        float value = bundle.getFloat(Integer.toString(1, 36), -1.0f);
        return value == -1.0f ? new FloatErrorConsumer() : new FloatErrorConsumer(value);
    }

    @Override // function.Mapper
    public Object apply(Object obj) {
        return y2_2.u((h5_2) obj);
    }

    @Override // event.Dispatch.Handler2
    public void invoke(Object obj) {
        // This event needs no callback on the listener.
    }
}
