/*
 * Stand-in for libmsaoaidsec.so, the MSA OAID SDK's native library (not served). RecognizeApp and
 * StarterActivity load it by name; it holds no code of the vendor: the SDK's Java stand-in
 * (com.bun.miitmdid) answers that the device is not supported, so no licence is checked.
 */
const int msaoaidsec_stand_in = 1;
