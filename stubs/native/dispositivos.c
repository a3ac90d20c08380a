/*
 * Stand-in for the devices' native libraries that the code loads through JNA; there are no
 * devices here. As libBemaFI32.so it serves the Bematech_FI_* calls of BematechJNA (ECFBematech's
 * NFC-e and SAT modes), handing each to bemajava.Bematech.nativo, the printer the Bematech
 * stand-in keeps; as the SAT library (SATJNA, SAT's local mode) it hands each call to
 * sat.DispositivoSAT.nativo. Both run in the JVM that loaded the library.
 * Build (one library, two names):
 *   gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux -o libBemaFI32.so dispositivos.c && cp libBemaFI32.so libSAT.so
 * and run with -Djna.library.path=<that folder>.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static JNIEnv *jvm(void) {
	JavaVM *vm;
	jsize n;
	JNIEnv *env = NULL;
	if (JNI_GetCreatedJavaVMs(&vm, 1, &n) == JNI_OK && n > 0)
		(*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
	return env;
}

static jobjectArray textos(JNIEnv *env, int n, const char **t) {
	jobjectArray a = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
	for (int i = 0; i < n; i++)
		if (t[i]) (*env)->SetObjectArrayElement(env, a, i, (*env)->NewStringUTF(env, t[i]));
	return a;
}

/* Bematech: texts in, out-buffers of the sizes ECFBematech gives them; 0 (communication error) if the JVM fails. */
static int bema(const char *funcao, int nt, const char **t, int nb, char **b, const int *tam) {
	JNIEnv *env = jvm();
	jclass c = env ? (*env)->FindClass(env, "bemajava/Bematech") : NULL;
	jmethodID m = c ? (*env)->GetStaticMethodID(env, c, "nativo", "(Ljava/lang/String;[Ljava/lang/String;[[B)I") : NULL;
	if (!m) return 0;
	jobjectArray bs = (*env)->NewObjectArray(env, nb, (*env)->FindClass(env, "[B"), NULL);
	for (int i = 0; i < nb; i++) (*env)->SetObjectArrayElement(env, bs, i, (*env)->NewByteArray(env, tam[i]));
	jint r = (*env)->CallStaticIntMethod(env, c, m, (*env)->NewStringUTF(env, funcao), textos(env, nt, t), bs);
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionDescribe(env);
		return 0;
	}
	for (int i = 0; i < nb; i++) (*env)->GetByteArrayRegion(env, (jbyteArray) (*env)->GetObjectArrayElement(env, bs, i), 0, tam[i], (jbyte *) b[i]);
	return r;
}

int Bematech_FI_DadosConsumidorNFCe(const char *cpfCnpj, const char *nome, const char *endereco, const char *complemento, const char *numero, const char *bairro, const char *ibgeMunicipio, const char *municipio, const char *uf, const char *cep, const char *ibgePais, const char *pais, const char *telefone, const char *indicadorIe, const char *ie, const char *suframa, const char *email) {
	const char *t[] = { cpfCnpj, nome };
	return bema("DadosConsumidorNFCe", 2, t, 0, NULL, NULL);
}
int Bematech_FI_DadosSoftwareHouseSAT(char *cnpj, char *assinatura) { return bema("DadosSoftwareHouseSAT", 0, NULL, 0, NULL, NULL); }
int Bematech_FI_EfetuaFormaPagamentoNFCeEx(const char *forma, const char *valor, const char *cnpj, const char *bandeira, const char *autorizacao, const char *integracao) {
	const char *t[] = { forma, valor };
	return bema("EfetuaFormaPagamentoNFCeEx", 2, t, 0, NULL, NULL);
}
int Bematech_FI_NumeroNotaNFCe(char *numero) {
	int tam[] = { 6 };
	return bema("NumeroNotaNFCe", 0, NULL, 1, &numero, tam);
}
int Bematech_FI_ProtocoloUltimaNFCe(char *protocolo, char *aplicacao) {
	char *b[] = { protocolo, aplicacao };
	int tam[] = { 15, 20 };
	return bema("ProtocoloUltimaNFCe", 0, NULL, 2, b, tam);
}
int Bematech_FI_RetornaInformacoesNFCe(const char *tipo, const char *numero, char *chave, char *estado, char *protocolo, char *status, char *hora, char *valor, char *chaveNota, char *cpfCnpj, char *data) {
	const char *t[] = { tipo, numero };
	char *b[] = { chave, estado, protocolo, status, hora, valor, chaveNota, cpfCnpj, data };
	int tam[] = { 44, 3, 6, 1, 5, 15, 19, 5, 15 };
	return bema("RetornaInformacoesNFCe", 2, t, 9, b, tam);
}
int Bematech_FI_RetornaMensagemSeFazSAT(char *mensagem, char *codigoSaida, char *mensagemValidacao, char *codigoValidacao) {
	char *b[] = { mensagem, codigoSaida, mensagemValidacao, codigoValidacao };
	int tam[] = { 255, 3, 255, 4 };
	return bema("RetornaMensagemSeFazSAT", 0, NULL, 4, b, tam);
}
int Bematech_FI_UltimasInformacoesSAT(char *numeroCFe, char *numeroSerie, char *numeroCaixa) {
	char *b[] = { numeroCFe, numeroSerie, numeroCaixa };
	int tam[] = { 47, 6, 9 };
	return bema("UltimasInformacoesSAT", 0, NULL, 3, b, tam);
}

/* SAT: the request as name/value pairs; the answer stays valid until the next call. */
static char *resposta;

static const char *sat(int n, const char **pares) {
	JNIEnv *env = jvm();
	jclass c = env ? (*env)->FindClass(env, "sat/DispositivoSAT") : NULL;
	jmethodID m = c ? (*env)->GetStaticMethodID(env, c, "nativo", "([Ljava/lang/String;)Ljava/lang/String;") : NULL;
	if (!m) return "";
	jstring r = (jstring) (*env)->CallStaticObjectMethod(env, c, m, textos(env, n, pares));
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionDescribe(env);
		return "";
	}
	const char *s = (*env)->GetStringUTFChars(env, r, NULL);
	free(resposta);
	resposta = strdup(s);
	(*env)->ReleaseStringUTFChars(env, r, s);
	return resposta;
}

#define SESSAO char s[12]; snprintf(s, sizeof s, "%d", sessao)
const char *ConsultarSAT(int sessao) {
	SESSAO;
	const char *p[] = { "metodo", "ConsultarSAT", "numeroSessao", s };
	return sat(4, p);
}
const char *ConsultarStatusOperacional(int sessao, const char *codigo) {
	SESSAO;
	const char *p[] = { "metodo", "ConsultarStatusOperacional", "numeroSessao", s, "codigoDeAtivacao", codigo };
	return sat(6, p);
}
const char *TesteFimAFim(int sessao, const char *codigo, const char *dados) {
	SESSAO;
	const char *p[] = { "metodo", "TesteFimAFim", "numeroSessao", s, "codigoDeAtivacao", codigo, "dadosVenda", dados };
	return sat(8, p);
}
const char *EnviarDadosVenda(int sessao, const char *codigo, const char *dados) {
	SESSAO;
	const char *p[] = { "metodo", "EnviarDadosVenda", "numeroSessao", s, "codigoDeAtivacao", codigo, "dadosVenda", dados };
	return sat(8, p);
}
const char *CancelarUltimaVenda(int sessao, const char *codigo, const char *chave, const char *dados) {
	SESSAO;
	const char *p[] = { "metodo", "CancelarUltimaVenda", "numeroSessao", s, "codigoDeAtivacao", codigo, "chave", chave, "dadosCancelamento", dados };
	return sat(10, p);
}
