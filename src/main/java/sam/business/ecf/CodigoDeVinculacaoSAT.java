/*
 * Builds a Base64 signature code: a CNPJ followed by the certificate's CNPJ is signed with
 * SHA256withRSA, and the result is Base64-encoded. The private key comes from one of two sources.
 * The A1 path opens a PKCS#12 file with a password. The A3 path reads the Windows user certificate
 * store through SunMSCAPI, picking a certificate by exact alias that has not yet expired. Both
 * paths sign the same bytes, so only where the key comes from differs.
 */
package sam.business.ecf;

import br.com.multinfe.kernel.FalhaProcessamentoException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Enumeration;

import org.apache.commons.codec.binary.Base64;

import sam.kernel.exceptions.ValidacaoException;
import sam.util.StringUtils;

public class CodigoDeVinculacaoSAT {
    
    
    /**
     * Runs the A3 path with a fixed pair of CNPJs and a store alias and prints the Base64 code.
     * Any failure, including a certificate that is not found, is only printed as a stack trace.
     */
    public static void main(String[] args) {
        try {
            String cnpj =  "11222333000181";
            String cnpjCertificado = StringUtils.filtrarNumeros("44.555.666/0001-72");
            File arquivoCertificado = new File("M:\\Sam3\\eCNPJ\\2016a2017\\certificado.pfx");
            String senhaCertificado = "<senha-certificado>";
            
            CodigoDeVinculacaoSAT geradorDeCodigoDeVinculacao = new CodigoDeVinculacaoSAT();
            String codigoDeVinculacao = geradorDeCodigoDeVinculacao.gerarCodigoDeVinculacaoA3(cnpj, cnpjCertificado, "EMPRESA EXEMPLO LTDA:11222333000181");
            System.out.println(codigoDeVinculacao);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    
    private String gerarCodigoDeVinculacaoA1(String cnpj, String cnpjCertificado, File arquivoCertificado, String senha) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("pkcs12");
        
        try {
            keyStore.load(new FileInputStream(arquivoCertificado), senha.toCharArray());
        } catch (IOException e) {
            throw new RuntimeException("Falha ao ler certificado", e);
        }

        // Stops at the first alias that holds a key entry. If none does, alias ends as the last
        // alias enumerated, or stays empty when the store has no entries. The key lookup below
        // then uses that value.
        Enumeration aliases = keyStore.aliases();
        String alias = "";

        while (aliases.hasMoreElements()) {
            alias = (String) aliases.nextElement();
            if (keyStore.isKeyEntry(alias)) {
                break;
            }
        }
        
        // The same password opens both the store and the key entry.
        Key chavePrivada = keyStore.getKey(alias, senha.toCharArray());
        Signature assinatura = Signature.getInstance("SHA256withRSA");
        assinatura.initSign((PrivateKey) chavePrivada);
        // Signs the CNPJ followed by the certificate CNPJ with no separator, so two 14-digit
        // values become one 28-character string. Swapping the arguments gives a different
        // signature.
        assinatura.update((cnpj + cnpjCertificado).getBytes());
        return Base64.encodeBase64String(assinatura.sign());
    }
    
    /**
     * Signs exactly as the A1 path does, but takes the key from getCertificadoA3, so a missing or
     * expired certificate ends here with its ValidacaoException.
     */
    private String gerarCodigoDeVinculacaoA3(String cnpj, String cnpjCertificado, String aliasCertificado) throws Exception {
        Signature assinatura = Signature.getInstance("SHA256withRSA");
        assinatura.initSign(getCertificadoA3(aliasCertificado));
        assinatura.update((cnpj + cnpjCertificado).getBytes());
        return Base64.encodeBase64String(assinatura.sign());
    }
    
    public static PrivateKey getCertificadoA3(String aliasCertificado) throws KeyStoreException, NoSuchProviderException, IOException, NoSuchAlgorithmException, CertificateException, FalhaProcessamentoException, UnrecoverableKeyException {
        // SunMSCAPI reads the operating system store rather than a stream, which is why load below
        // takes null for both the stream and the password.
        KeyStore keyStore = KeyStore.getInstance("Windows-MY", "SunMSCAPI");
        keyStore.load(null, null);

        Enumeration aliases = keyStore.aliases();
        X509Certificate certificado = null;

        // procura o certificado com o alias informado que ainda esteja dentro da validade
        while (aliases.hasMoreElements()) {
            String alias = (String) aliases.nextElement();
            if (keyStore.containsAlias(alias)  && alias.equals(aliasCertificado)) {
                X509Certificate candidato = (X509Certificate) keyStore.getCertificate(alias);
                // Uses a strict before check, so a certificate whose expiry instant equals now
                // still passes. The first alias that matches and is still valid wins.
                if (!candidato.getNotAfter().before(new Date())) {
                    certificado = candidato;
                    break;
                }
            }
        }
        
        if (certificado == null) {
            throw new ValidacaoException("Certificado A3 não encontrado");
        }
        
        // Reads the key under the alias obtained back from the chosen certificate, not directly
        // under the argument.
        return (PrivateKey) keyStore.getKey(keyStore.getCertificateAlias(certificado), "0000".toCharArray());
    }
}
