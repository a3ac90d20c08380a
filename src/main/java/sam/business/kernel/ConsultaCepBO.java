package sam.business.kernel;

import br.com.multitec.utils.StringUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import sam.dao.cas.Aa601DAO;
import sam.dao.cas.Aa60DAO;
import sam.dao.cas.Aa62DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.ElementXML;
import sam.orm.Transaction;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;

/**
 * Looks up postal codes over HTTP and saves municipality, postal code and state records, each save
 * in a transaction of its own.
 */
public class ConsultaCepBO extends ProcessoMultitec{
    
    private Aa601DAO aa601dao = RootDAO.factory.getAa601DAO();
    private Aa62DAO aa62dao = RootDAO.factory.getAa62DAO();
    private Aa60DAO aa60dao = RootDAO.factory.getAa60DAO();
    
    private static final String URL_BUSCA_CEP = "http://www.devmedia.com.br/devware/cep/service/";
    private static final String CHAVE_ACESSO = "CHAVE_DE_ACESSO";
    
    /**
     * @param cep - 0xxxxxxxx
     * @return ElementXML
     * @throws Exception 
     */
    public ElementXML consultarCep(String cep) throws Exception {
        if (cep == null) {
            throw new ValidacaoException("Nenhum CEP foi informado para a busca.");
        }

        // Only the digits of the input are sent, so a masked code such as "01310-100" goes out as
        // "01310100".
        String resultadoBusca = this.executarConsultaBuscaCepNaDevmediaEmJson(StringUtils.filtrarNumeros(cep));
        // The reply body is parsed as XML because the request sends formato=xml, whatever the
        // method name says.
        return new ElementXML(new StringReader(resultadoBusca));
    }  
    
    private String executarConsultaBuscaCepNaDevmediaEmJson(String cep){
        HttpURLConnection cn = null;
        try {
            // URL do WebService
            URL url = new URL(URL_BUSCA_CEP);
            // Abre conexao
            cn = (HttpURLConnection) url.openConnection();
            cn.setRequestMethod("GET");
            // The parameters travel in the request body, so this header and Content-Length
            // describe that body rather than a query string.
            cn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Obtem os parametros que serao enviados ao Webservice
            String parametros = this.montarParametrosParaEnvio(cep);
            // Obtem a quantidade de bytes do texto que sera enviado
            cn.setRequestProperty("Content-Length","" + Integer.toString(parametros.getBytes("UTF-8").length));
            cn.setRequestProperty("Content-Language", "en-US");
            // Desativa o cache da conexao
            cn.setUseCaches(false);
            // Define que a conexao pode enviar informacoes e obter o resultado
            cn.setDoInput(true);
            // setDoOutput(true) is what makes getOutputStream() usable; with a body present,
            // HttpURLConnection may send the request as POST even though GET was set.
            cn.setDoOutput(true);
            // Pega o OutputStream da conexao, que vai permitir enviar os parametros
            DataOutputStream wr = new DataOutputStream(cn.getOutputStream());
            // Escreve a string que contem os parametros no OutputStream
            wr.writeBytes(parametros);
            // Envia
            wr.flush();
            // Fecha o OutputStream
            wr.close();
            // Obtem um InputStream da conexao, e coloca em um leitor
            // a fim de ler a resposta dada pelo web service
            BufferedReader in = new BufferedReader(new InputStreamReader(cn.getInputStream()));

            // Converte o conteudo da resposta em uma String
            String linha;
            StringBuffer resultado = new StringBuffer();
            // readLine drops line breaks, so the lines are joined with nothing between them; the
            // XML parser does not need them.
            while((linha = in.readLine()) != null) {
                resultado.append(linha);
            }
            // Fecha o leitor
            in.close();
            return resultado.toString();
        } catch (IOException ex){
            // Any I/O failure, including an HTTP error status raised by getInputStream, becomes an
            // unchecked exception that wraps the cause.
            throw new RuntimeException("Erro ao tentar conexão com o Web-Service dos Correios.", ex);
        } finally {
            // The connection is released on success and on failure; cn stays null only if opening
            // the connection failed.
            if(cn != null) {
                cn.disconnect();
            }
        }
    }
    
    /**
     * Monta os parâmetros com os dados a serem enviados ao webservice.
     * 
     * @return String - parametros encoded
     * @throws UnsupportedEncodingException - erro ao encodar os parâmetros
     */
    private String montarParametrosParaEnvio(String cep) throws UnsupportedEncodingException{
        StringBuilder postData = new StringBuilder();
        // Each value is URL-encoded on its own, and the separators '=' and '&' are added
        // unencoded, which keeps the pairs parseable.
        postData.append("cep=").append(URLEncoder.encode(cep,"UTF-8"));
        postData.append("&").append("chave=").append(URLEncoder.encode(CHAVE_ACESSO,"UTF-8"));
        postData.append("&").append("formato=").append(URLEncoder.encode("xml","UTF-8"));
        return postData.toString();
    }
    /**
     * The commit and any rollback both happen here, so callers must not already hold an open
     * transaction around this call.
     */
    public void gravarAa601(Aa601 municipio) throws Exception {
        Transaction trans = null;
        try{
            super.setMensagem("Gravando município.");
            trans = super.openTransaction();
            trans.beginTransaction();
            aa601dao.saveOrUpdate(municipio);
            RootDAO.commit(trans);
        }catch(Exception e){
            // trans may still be null if openTransaction failed; the exception is rethrown after
            // rollback, and the session is closed in every case.
            RootDAO.rollback(trans);
            throw e;
        } finally {
            RootDAO.closeSession(trans);
        }
    }
    
    public void gravarAa62(Aa62 cep) throws Exception {
        Transaction trans = null;
        try{
            super.setMensagem("Gravando cep.");
            trans = super.openTransaction();
            trans.beginTransaction();
            aa62dao.saveOrUpdate(cep);
            RootDAO.commit(trans);
        }catch(Exception e){
            RootDAO.rollback(trans);
            throw e;
        } finally {
            RootDAO.closeSession(trans);
        }
    }
    
    public void gravarAa60(Aa60 aa60) throws Exception {
        Transaction trans = null;
        try{
            super.setMensagem("Gravando estado.");
            trans = super.openTransaction();
            trans.beginTransaction();
            aa60dao.saveOrUpdate(aa60);
            RootDAO.commit(trans);
        }catch(Exception e){
            RootDAO.rollback(trans);
            throw e;
        } finally {
            RootDAO.closeSession(trans);
        }
    }
}
