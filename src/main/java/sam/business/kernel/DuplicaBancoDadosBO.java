/*
 * Copies a SAM database into another database. It first checks that the source is at the version
 * declared by a SamDic update file, then drops and rebuilds the destination schema from that file.
 * Every table listed by findNaoSamDic is then copied page by page through a separate JDBC
 * connection. Connection steps are placed before the DAO calls meant for each database. Data is
 * copied before sequences are moved past the copied ids and before foreign keys are created, so
 * the order in which tables are copied does not matter.
 */
package sam.business.kernel;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import sam.business.samdic.SamDicBO;
import sam.dao.cas.Aa10DAO;
import sam.dao.cas.Aa12DAO;
import sam.dao.cas.Aa13DAO;
import sam.dao.cas.Aa23DAO;
import sam.dao.kernel.DialogMultitecDAO;
import sam.dao.kernel.RootDAO;
import sam.dao.samdic.SamDicDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.factory.BOFactory;
import sam.kernel.factory.DAOFactory;
import sam.orm.ResultSetControl;
import sam.orm.db.dialect.SQLServerDialect;
import sam.types.ConnectionBroken;
import sam.vo.cadastro.Aa12;

public class DuplicaBancoDadosBO extends ProcessoMultitec {
    
    /**
     * Used at several stages: dropping destination tables, counting and reading source pages, and,
     * after the switch back to the destination, reading max ids and altering sequences.
     */
    final SamDicDAO samdicDao = new SamDicDAO();
    /**
     * Rows fetched and inserted per page, and the divisor for the page total shown in progress
     * messages.
     */
    private final int TAMANHO_BATCH = 100;
    /**
     * Plain JDBC connection to the destination, used only for batched inserts. It is opened by
     * abrirConexaoDestino after the schema is rebuilt and closed in the finally block of
     * inicializaDuplicacao.
     */
    private Connection conexaoDestino;
        
    public void inicializaDuplicacao(ConnectionBroken origem, ConnectionBroken destino, File arquivoAtualizacao) throws Exception, ThreadCanceladaException {
        try{
            // Fresh factories are installed before any BO or DAO below is created.
            RootDAO.factory = new DAOFactory();
            ProcessoMultitec.factory = new BOFactory();
            
            SamDicBO samDicBo = new SamDicBO();
            samDicBo.setControleThread(getControleThread());

            InicializaBancoDadosBO inicializaBo = new InicializaBancoDadosBO();
            inicializaBo.setControleThread(getControleThread());

            Aa23DAO aa23Dao = new Aa23DAO();
            Aa10DAO aa10Dao = new Aa10DAO();
            Aa12DAO aa12Dao = new Aa12DAO();
            DialogMultitecDAO dialogDao = new DialogMultitecDAO();

            // The file must exist and be readable before either database is touched.
            if(arquivoAtualizacao == null || !arquivoAtualizacao.exists() || !arquivoAtualizacao.canRead()) throw new ValidacaoException("O arquivo de atualização do SamDic não foi informado ou está bloqueado por outro programa.");

            // Independente do Banco de Dados de Destino é necessário efetuar uma conexão com o BD Origem
            this.setMensagem("Estabelecendo conexão com o Banco de Dados Origem");
            inicializaBo.conectaBDSAM(origem);

            if(!aa10Dao.bancoPossuiTabela()) throw new ValidacaoException("O Banco de Dados de origem não é um banco do SAM 3");
            // The source version is read here and must equal the version declared by the update
            // file, because the destination schema will be built from that file.
            int versaoBanco = aa23Dao.findVersaoAtual().getAa23versaoatual();
            dialogDao.finalizaSistema(); 
            
            if(samDicBo.getVersaoArquivoAtualizacao(arquivoAtualizacao) != versaoBanco) {
                throw new ValidacaoException("O Banco de Dados de origem não está na mesma versão do arquivo de atualização do SamDic informado");
            }

            // Estabelece conexao com o BD Destino
            this.setMensagem("Estabelecendo conexão com o Banco de Dados Destino");
            RootDAO.inicializaBanco(destino);

            this.setMensagem("Excluindo todas as tabelas do Banco de Dados Destino");
            // Every destination table is dropped before the file recreates the schema, so any data
            // already in the destination is lost.
            samdicDao.dropAllTables();  //exclui as tabelas do BD destino

            this.setMensagem("Criando as tabelas e campos do banco de dados destino");
            samDicBo.criarBancoDadosInicial(arquivoAtualizacao);    // Cria as tabelas e campos utilizando script de atualizaçao do SamDic para efetuar a duplicacao
            dialogDao.finalizaSistema();

            // Opened only after the schema exists, since the batched inserts need the new tables.
            abrirConexaoDestino(destino);

            // Reconnects to the source before listing the tables and reading the rows to copy.
            inicializaBo.conectaBDSAM(origem);

            this.setMensagem("Localizando os valores para duplicação");
            List<Aa12> tabelas = aa12Dao.findNaoSamDic();
            for(Aa12 tabela : tabelas){
                this.setMensagem("Inicializando duplicação da tabela "+tabela.getAa12nome());
                // destino is passed so that duplicarTabela checks the destination vendor when
                // choosing identity handling.
                duplicarTabela(tabela, destino);
            }

            inicializaBo.conectaBDSAM(destino);
            // As sequences do destino seguem os ids copiados: cada uma recomeça após o maior id das tabelas que a usam.
            Map<String, Long> maiores = new TreeMap<String, Long>();
            for(Aa12 tabela : tabelas){
                Long id = samdicDao.findMaxId(tabela.getAa12nome());
                // The key is the first two letters of the table name in lower case, so tables
                // sharing that prefix share one entry, and merge keeps the larger id. For example,
                // maximum ids 40 and 75 under prefix aa leave aa_sequence at 75, which the next
                // loop restarts at 76. Empty tables return null and are skipped.
                if(id != null) maiores.merge(tabela.getAa12nome().substring(0, 2).toLowerCase() + "_sequence", id, Math::max);
            }
            for(Map.Entry<String, Long> sequence : maiores.entrySet()) samdicDao.alterSequence(sequence.getKey(), sequence.getValue() + 1);
            // Foreign keys are created only once all data is in place.
            samDicBo.criarFks();  //cria as FKs
        }finally{
            try {
                // Any failure while closing is ignored, including a null connection when an
                // earlier step threw before the connection was opened.
                conexaoDestino.close();
            } catch (Exception e) {
            }
        }
    }
    
    private void duplicarTabela(Aa12 tabela, ConnectionBroken origem) throws Exception{
        // Column names for the table's Aa12 id. Their order fixes both the INSERT placeholders and
        // the setObject indexes.
        List colunas = new Aa13DAO().findNomeByTabela(tabela.getAa12id()); //monta a lista das colunas existentes na tabela
        StringBuilder nomesColunas = new StringBuilder("");
        StringBuilder insertValues = new StringBuilder("");
        
        // Monta o insert da tabela
        for(int i = 0; i < colunas.size(); i++){
            if(i != 0){
                nomesColunas.append(", ");
                insertValues.append(", ");
            }
            nomesColunas.append((String)colunas.get(i));
            insertValues.append("?");
        }
        // For columns a and b of table T this builds INSERT INTO T (a, b) VALUES (?, ?);.
        StringBuilder insert = new StringBuilder("INSERT INTO ");
        insert.append(tabela.getAa12nome()+" (");
        insert.append(nomesColunas.toString());
        insert.append(") VALUES (");
        insert.append(insertValues.toString());
        insert.append(");");
        
        // Monta o select da tabela a partir do último id utilizado para efetuar a duplicação do registro
        String select = "SELECT "+nomesColunas.toString()+" FROM "+tabela.getAa12nome()+" WHERE "+tabela.getAa12nome()+"id > :id ORDER BY "+tabela.getAa12nome()+"id";
        
        // Keyset paging: each page selects rows whose id is greater than the last id copied,
        // ordered by id, so the next page resumes after the previous one. This requires the key
        // column to be named after the table followed by id.
        Long ultimoId = 0L;
        PreparedStatement pst = null;
        ResultSetControl rsc = null;
        int pagina = 0;
        long paginas = samdicDao.findCountByTabela(tabela.getAa12nome()); 
        try{
            do{
                // With 250 rows the total shown is 250 / 100 + 1 = 3.
                super.setMensagem("Duplicando tabela " + tabela.getAa12nome() + " página " + (++pagina) + " de " + (paginas / this.TAMANHO_BATCH + 1L));
                rsc = samdicDao.getRegistrosExportacao(ultimoId, this.TAMANHO_BATCH, select);  //executa o select da tabela para inserir no banco destino
                // An empty page means every row has been copied; this is the only normal exit from
                // the outer loop.
                if(rsc.size() == 0) break;
                String strAntes = "";
                String strDepois = "";
                // Recupera código para permitir inserir valores na coluna identity
                if(origem.getVendor().equalsIgnoreCase("SQLServer")){
                    // On SQL Server the INSERT is wrapped with code that allows explicit values in
                    // the identity column and restores it afterwards, so the copied ids are kept.
                    strAntes = new SQLServerDialect().getCodeDisableIdentityBeforeInsert(tabela.getAa12nome());
                    strDepois = new SQLServerDialect().getCodeEnableIdentityAfterInsert(tabela.getAa12nome());
                }
                pst = conexaoDestino.prepareStatement(strAntes+insert.toString()+strDepois); //cria o insert a ser executado
                boolean existeLinha = false;
                try{
                    do{
                        existeLinha = rsc.next();
                        if(existeLinha){    // caso exista um registro para inserir os dados, executa o addBatch
                            // Updated for each row so the next page starts after the last row
                            // added to this batch.
                            ultimoId = rsc.getLong(tabela.getAa12nome()+"id");
                            try {
                                for(int i = 0; i < colunas.size(); i++){    // seta os valores do registros para executar o insert
                                    // Parameter i+1 matches the i-th column name in the INSERT.
                                    pst.setObject(i+1, rsc.getResultSetObjectValue((String)colunas.get(i)));
                                }
                                pst.addBatch();
                            }catch(Exception e) {
                                // A failure binding a row is reported with the table name and that
                                // row's id.
                                throw new MultitecRuntimeException("Erro ao duplicar registro da tabela "+tabela.getAa12nome()+" de id: "+ultimoId, e);
                            }
                        }
                    }while((existeLinha));
                    // Executa os inserts
                    pst.executeBatch();
                }finally{
                    // The statement and result set are closed after each page, even when the batch
                    // fails.
                    try {pst.close();} catch (Exception e) {}
                    try {rsc.close();} catch (Exception e) {}
                }
            }while((true));
        }catch(SQLException e){
            // When the failure carries a chained next exception, that one is thrown; otherwise the
            // original exception is thrown.
            if(e.getNextException() != null){
                throw e.getNextException();
            }else{
                throw e;
            }
        }
    }
    
    /**
     * Loads the driver class, then opens the connection from the JDBC URL and credentials. Any
     * failure becomes a RuntimeException.
     */
    private void abrirConexaoDestino(ConnectionBroken con) throws Exception{
        try{
            Class.forName(con.getDriver());
            conexaoDestino = DriverManager.getConnection(con.getJdbc(), con.getUsuario(), con.getSenha());
        }catch(Exception e){
            throw new RuntimeException("Erro ao criar conexão com o Banco de Dados destino", e);
        }
    }
}
