package sam.dao.srf;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.DBFunctions;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea01;

/**
 * DAO of fiscal documents (Ea01). Every method opens its own session and closes it in finally, and
 * wraps every error in BancoDadosException.
 */
public class Ea01DAO extends Ea01DAOBase {

    
    /**
     * Lista de documento com escrita fiscal por oper/data/UF/Modelo
     *
     * @param regValor Registro - Ex: Se for usar o reg219 informe "219". Se for o reg220 informe "220"
     * @param dataInicial
     * @param dataFinal
     * @param oper Entrada/Saída/Ambos 
     * @param idsUfs
     * @param filtrarReg88 Se true irá filtrar os docs que compõem o reg88
     * @return Lista de Ea01, Ea04, Ab13, Ab15, Ab14, Ab80, Aa80, Ea012, Aa601, Aa60
     * @throws BancoDadosException 
     */
    public ListResultSet findDocComEscritFiscalByOperDataUfModelo(Integer regValor, Date dataInicial, Date dataFinal, int oper, List<Long> idsUfs, boolean filtrarReg88) throws BancoDadosException {
        // oper maps 0 to entry only, 1 to exit only, and any other value to both; the result is
        // the same SQL text, with no parameter bound.
        Session session = null;
        try {
            // regValor is concatenated into the column name, so regValor = 219 filters on
            // ab14reg219; a null value gives "ab14regnull", which fails when the query runs.
            String operacao = oper == 0 ? "ea01oper = 0" : (oper == 1? "ea01oper = 1" : "ea01oper IN (0, 1)");
            // The reg88 filter reuses the :vlr parameter, so both flag columns are compared with
            // the same value 1 bound below.
            String filtrarReg88Str = filtrarReg88?" AND ab14reg88 = :vlr" : "";
            session = openSession();                        
            Query query = session.createQuery("SELECT ea01id, aa80id, ea01tipo, ab15modelo, ea01serie, ea01num, ea01oper, ea01ent, ea01cancdata, ab13codigo, "
                    + "ea01dtemis, ea01emissao, ea01sitdoc, ea012ie, ea012ni, ea012despfrete, aa60uf, "
                    + "ea012despacho, ea04id, ea04data, ea04vlrcontabil, ea04bcicms, ea04bcicmsst, ea04icms, ea04icmsst, ea04isentasicms, ea04outrasicms, ea04txicms, ea04codantst, "
                    + "ea04ipi, ea04bcipi, ea04isentasipi, ea04outrasipi, ea04st, ea04item991, ea04item992, ea04item993, ea04item997, ea04item998, ea04item999, ea04obs, ea04vlrgia "
                    + "FROM Ea01 "
                    + "INNER JOIN Ea04 ON ea04doc = ea01id "
                    + "LEFT JOIN Ab13 ON ab13id = ea04cfop "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                    + "INNER JOIN Ab14 ON ab14id = ea01psintegra "
                    + "INNER JOIN Ab80 ON ab80id = ea01ent "
                    + "INNER JOIN Aa80 ON aa80id = ab80ent "
                    + "INNER JOIN Ea012 ON ea012doc = ea01id "
                    + "INNER JOIN Aa601 ON aa601id = ea012municipio "
                    + "INNER JOIN Aa60 ON aa60id = aa601uf "                    
                    + "WHERE " + operacao + " AND aa60id IN (:ufs) AND ab14reg" + regValor + " = :vlr " + filtrarReg88Str + " AND ea04data BETWEEN :dataInicial AND :dataFinal " + getWherePadrao("AND") + " ORDER BY ea04data, ea01num, ea04id");            
            // :vlr = 1 is the "flag set" value for every ab14reg column used in this query.
            query.setParametro("vlr", 1);
            // An empty list of UF ids gives "IN ()", which the database may reject or which
            // returns no rows, so callers should pass at least one id.
            query.setParametro("ufs", idsUfs);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            // The session is closed in finally after the result is read, so the ListResultSet must
            // not depend on an open session.
            return query.getListResultSet();
        } catch (Exception e) {
            // Any failure, including invalid SQL built from the concatenated arguments, is wrapped
            // with the same message.
            throw new BancoDadosException("Erro ao localizar lista de documentos com escrita fiscal - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Variant for export documents: the fixed ab14reg85 flag takes the place of a caller-chosen
     * register, and the period is taken from the export registration date ea0125dtaverbdec instead
     * of ea04data. The oper argument does not enter the query.
     */
    public ListResultSet findDocComEscritFiscalByOperDataUfModeloComExportacao(Date dataInicial, Date dataFinal, int oper, List<Long> idsUfs, boolean filtrarReg88) throws BancoDadosException {
        Session session = null;
        try {            
            // Same optional reg88 filter as above, sharing the :vlr parameter with ab14reg85.
            String filtrarReg88Str = filtrarReg88?" AND ab14reg88 = :vlr" : "";
            session = openSession();            
            Query query = session.createQuery("SELECT ea01id, ea0125numdec, ea0125dtdec, ea0125nat, ea0125numreg, ea0125dtreg, ea0125numemb, ea0125dtemb, ea0125tipoemb, ea0125pais, ea0125dtaverbdec, "
                    + "ab15modelo, ea01serie, ea01num, ea01dtemis, aa66ibge  "
                    + "FROM Ea01 "
                    + "INNER JOIN Ea012 ON ea012doc = ea01id "
                    + "INNER JOIN Ea0125 ON ea0125doc = ea012id "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                    + "INNER JOIN Ab14 ON ab14id = ea01psintegra "
                    + "INNER JOIN Ab80 ON ab80id = ea01ent "
                    + "INNER JOIN Aa80 ON aa80id = ab80ent "
                    + "INNER JOIN Aa601 ON aa601id = ea012municipio "
                    + "INNER JOIN Aa60 ON aa60id = aa601uf "
                    + "LEFT JOIN Aa66 ON aa66id = ea0125pais "                                        
                    + "WHERE aa60id IN (:ufs) AND ab14reg85 = :vlr " + filtrarReg88Str + " AND ea0125dtaverbdec BETWEEN :dataInicial AND :dataFinal " + getWherePadrao("AND") + " ORDER BY ea0125dtaverbdec, ea01num");
            // Value 1 marks the ab14reg85 flag, and the reg88 flag when it is filtered, as set.
            query.setParametro("vlr", 1);
            query.setParametro("ufs", idsUfs);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar lista de documentos com escrita fiscal - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Método que devolve um lista de cupom fiscal agrupado por ecf e por dia para uma máquina específica.
     * 
     * @param idEa30 
     * @param dataInicial
     * @param dataFinal
     * @param oper Entrada/Saída/Ambos
     * @param sitTribQtde índice do campo ea011vlr somado como quantidade
     * @param sitTribTotal índice do campo ea011vlr somado como total geral
     * @param sitTribBc índice do campo ea011vlr somado como base de cálculo do ICMS
     * @param sitTribIcms índice do campo ea011vlr somado como ICMS
     * @param sitTribTx índice do campo ea011vlr somado como taxa do ICMS
     * @return ab50codigo, ea01ecfserie, ea01dtemis, qtde*, totalGeral*, bcicms*, txicms, icms
     * @throws BancoDadosException 
     */
    public ListResultSet findCupomFiscalByMaquinaGroupByDiaSitTrib(Long idEa30, Date dataInicial, Date dataFinal, int oper, Integer sitTribQtde, Integer sitTribTotal, Integer sitTribBc, Integer sitTribIcms, Integer sitTribTx) throws BancoDadosException {
        // Each sitTrib argument is appended straight into a column name, so the caller picks which
        // ea011vlr column is summed: sitTribQtde = 3 makes the first aggregate SUM(ea011vlr3). A
        // null Integer is appended as the text "null", which names a column that does not exist,
        // and the failure is reported as a BancoDadosException.
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(new StringBuilder()
                    .append("SELECT ab50codigo, ea01ecfserie, ea01dtemis, SUM(ea011vlr").append(sitTribQtde).append(") as qtde, SUM(ea011vlr").append(sitTribTotal).append(") as totalGeral, SUM(ea011vlr")
                    .append(sitTribBc).append(") as bcicms, SUM(ea011vlr").append(sitTribTx).append(") as txicms, SUM(ea011vlr").append(sitTribIcms) .append(") as icms ")
                    .append("FROM Ea01 INNER JOIN Ea011 ON ea01id = ea011doc INNER JOIN Ab50 ON ab50id = ea011item ")
                    .append("WHERE ea01reducaoz = :idEa30 ").append(getWherePadrao("AND")).append(" GROUP BY ab50codigo, ea01ecfserie, ea01dtemis ")
                    .append("ORDER BY ab50codigo, ea01ecfserie, ea01dtemis").toString());
            query.setParametro("idEa30", idEa30);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar lista de cupom fiscal por máquina e por dia - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Método que devolve um lista de cupom fiscal agrupado por mes/ano e por máquina.
     * 
     * @param ecfSerie
     * @param dataInicial
     * @param dataFinal
     * @param oper Entrada/Saída/Ambos
     * @param sitTribQtde índice do campo ea011vlr somado como quantidade
     * @param sitTribTotal índice do campo ea011vlr somado como total geral
     * @param sitTribBc índice do campo ea011vlr somado como txicms
     * @param sitTribIcms índice do campo ea011vlr somado como ICMS
     * @param sitTribTx índice do campo ea011vlr somado como bcicms
     * @return ea01ecfserie, ano*, mes*, ab50codigo*, ab19codigo*, qtde*, totalGeral*, bcicms*, txicms*, icms*
     * @throws BancoDadosException 
     */
    public ListResultSet findCupomFiscalByMaquinaGroupByMesAnoSitTrib(String ecfSerie, Date dataInicial, Date dataFinal, int oper, Integer sitTribQtde, Integer sitTribTotal, Integer sitTribBc, Integer sitTribIcms, Integer sitTribTx) throws BancoDadosException {
        // The sitTrib arguments become part of column names (ea011vlr followed by the number), so
        // they must match existing ea011vlr columns. Rows are grouped per ECF serial, year, month,
        // item code and CST code, so each row of the result totals one month of one item under one
        // tax code.
        Session session = null;
        try {
            String operacao = oper == 0 ? "ea01oper = 0" : (oper == 1 ? "ea01oper = 1" : "ea01oper IN (0, 1)");
            session = openSession();
            Query query = session.createQuery(new StringBuilder()
                    .append("SELECT ea01ecfserie, YEAR(ea01dtemis) as ano, MONTH(ea01dtemis) as mes, ab50codigo, ab19codigo, SUM(ea011vlr").append(sitTribQtde).append(") as qtde, ")
                    .append("SUM(ea011vlr").append(sitTribTotal).append(") as totalGeral, SUM(ea011vlr").append(sitTribTx).append(") as bcicms, SUM(ea011vlr").append(sitTribBc) 
                    .append(") as txicms, SUM(ea011vlr").append(sitTribIcms).append(") as icms ")
                    .append("FROM Ea01 INNER JOIN Ea04 ON ea04doc = ea01id INNER JOIN Ea011 ON ea01id = ea011doc ")
                    .append("INNER JOIN Ab50 ON ab50id = ea011item LEFT JOIN Ab19 ON ab19id = ea011csticms ")
                    .append("WHERE ").append(operacao).append(" AND ea01ecfserie = :ecfserie ").append(" AND ea01dtemis BETWEEN :dataInicial AND :dataFinal ").append(getWherePadrao("AND"))
                    .append(" GROUP BY ea01ecfserie, YEAR(ea01dtemis), MONTH(ea01dtemis), ab50codigo, ab19codigo ")
                    .append("ORDER BY ea01ecfserie, ea01dtemis, ab50codigo, ab19codigo").toString());            
            query.setParametro("ecfserie", ecfSerie);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar lista de cupom fiscal por máquina e por mês/ano - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Método que devolve um lista de itens de cupom fiscal por máquina
     * 
     * @param ecfSerie
     * @param dataInicial
     * @param dataFinal
     * @param oper Entrada/Saída/Ambos
     * @param sitTribQtde índice do campo ea011vlr somado como quantidade
     * @param sitTribTotal índice do campo ea011vlr somado como total geral
     * @param sitTribBc índice do campo ea011vlr somado como txicms
     * @param sitTribIcms índice do campo ea011vlr somado como ICMS
     * @param sitTribTx índice do campo ea011vlr somado como bcicms
     * @return ea01ecfserie, ea01dtemis, ab15modelo, ea01num, ea011seq, ab50id, ab50codigo, ab19codigo, qtde*, totalGeral*, bcicms*, txicms*, icms*
     * @throws BancoDadosException 
     */
    public ListResultSet findItensCupomFiscalByMaquina(String ecfSerie, Date dataInicial, Date dataFinal, int oper, Integer sitTribQtde, Integer sitTribTotal, Integer sitTribBc, Integer sitTribIcms, Integer sitTribTx) throws BancoDadosException {
        // Rows are item lines of the fiscal coupons of one ECF serial in the period. The sitTrib
        // arguments become part of the summed column names, so each must match an existing
        // ea011vlr column.
        Session session = null;
        try {
            String operacao = oper == 0 ? "ea01oper = 0" : (oper == 1? "ea01oper = 1" : "ea01oper IN (0, 1)");
            session = openSession();
            Query query = session.createQuery(new StringBuilder()
                    .append("SELECT ea01ecfserie, ea01dtemis, ab15modelo, ea01num, ea011seq, ab50id, ab50codigo, ab19codigo, SUM(ea011vlr").append(sitTribQtde).append(") as qtde, SUM(ea011vlr")
                    .append(sitTribTotal).append(") as totalGeral, SUM(ea011vlr").append(sitTribTx).append(") as bcicms, SUM(ea011vlr").append(sitTribBc).append(") as txicms, SUM(ea011vlr")
                    .append(sitTribIcms).append(") as icms ")
                    .append("FROM Ea01 INNER JOIN Ea04 ON ea04doc = ea01id INNER JOIN Ea011 ON ea01id = ea011doc ")
                    .append("INNER JOIN Ab50 ON ab50id = ea011item INNER JOIN Ab15 ON ab15id = ea01tipo LEFT JOIN Ab19 ON ab19id = ea011csticms ")
                    .append("WHERE ").append(operacao).append(" AND ea01ecfserie = :ecfserie ").append(" AND ea01dtemis BETWEEN :dataInicial AND :dataFinal ").append(getWherePadrao("AND"))
                    .append("ORDER BY ea01ecfserie, ea01dtemis, ab50codigo").toString());
            query.setParametro("ecfserie", ecfSerie);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar lista de itens de cupom fiscal por máquina - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Método que devolve um lista de itens dos documentos fiscais de saída agrupados por ano/mes, item e taxa do ICMS 
     * 
     * @param reg Registro do Ab14 usado no filtro (ab14reg + reg)
     * @param dataInicial
     * @param dataFinal
     * @param idsUfs ids de Aa60
     * @param filtrarReg88
     * @return ano*, mes*, ab50id, ab50mps, ab50codigo, ea041txicms, valor*, qtde*, bcicms*
     * @throws BancoDadosException 
     */
    public ListResultSet findItensFiscaisGroupByMesAnoSitTrib(int reg, Date dataInicial, Date dataFinal, List<Long> idsUfs, boolean filtrarReg88) throws BancoDadosException {
        // reg is appended after "ab14reg" to form the flag column, so reg = 54 filters on
        // ab14reg54 = 1; only values with a matching Ab14 column are valid. The query is fixed to
        // outgoing documents (ea01oper = 1), and ea04data decides both the period and the
        // year/month grouping.
        Session session = null;
        try {
        	String filtrarReg88Str = filtrarReg88?" AND ab14reg88 = :vlr" : "";
            session = openSession();
            Query query = session.createQuery(new StringBuilder()
                    .append("SELECT YEAR(ea04data) as ano, MONTH(ea04data) as mes, ab50id, ab50mps, ab50codigo, ea041txicms, SUM(ea041valor) as valor, SUM(ea041qt) as qtde, SUM(ea041bcicms) as bcicms ")
                    .append("FROM Ea01 INNER JOIN Ea04 ON ea04doc = ea01id INNER JOIN Ea041 ON ea041lct = ea04id INNER JOIN Ea011 ON ea01id = ea011doc INNER JOIN Ab50 ON ab50id = ea011item ")
                    .append("INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON aa80id = ab80ent INNER JOIN Ab14 ON ab14id = ea01psintegra ")
                    .append("INNER JOIN Ea012 ON ea012doc = ea01id ")
                    .append("INNER JOIN Aa601 ON aa601id = ea012municipio ")
                    .append("INNER JOIN Aa60 ON aa60id = aa601uf ")
                    .append("WHERE ea01oper = 1 AND aa60id IN (:ufs) AND ab14reg").append(reg).append(" = :vlr ")
                    .append(filtrarReg88Str).append(" AND ea04data BETWEEN :dataInicial AND :dataFinal ").append(getWherePadrao("AND"))
                    .append(" GROUP BY YEAR(ea04data), MONTH(ea04data), ab50id, ab50mps, ab50codigo, ea041txicms ")
                    .append(" ORDER BY ano, mes, ab50mps, ab50codigo, ea041txicms").toString());
            query.setParametro("dataInicial", dataInicial); 
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("vlr", 1);
            query.setParametro("ufs", idsUfs);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar lista de itens dos documentos fiscais por mês/ano - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * When comSegundoModelo is true, models "01" and "1A" are selected; otherwise only model "02".
     * Only documents with ea01nfp in 1, 3 or 4 are returned, ordered by emission date and number.
     */
    public List<Ea01> findNFPaulista(Date dataInicial, Date dataFinal, boolean comSegundoModelo) throws BancoDadosException {
        // The placeholder list must match the parameters bound below: two names when both models
        // are used, one otherwise.
        String modelos = comSegundoModelo ? "(:mod, :mod1) " : "(:mod) ";
        Session session = null;
        try {
            session = openSession();            
            Query query = session.createQuery("SELECT * "
                    + "FROM Ea01 "
                    + "INNER JOIN Ab15 ON ab15id = ea01tipo "
                    + "WHERE ea01dtemis BETWEEN :dataInicial AND :dataFinal AND ea01oper < :oper "
                    + "AND ea01nfp IN (1, 3, 4)  AND ab15modelo IN " + modelos + getWherePadrao("AND") + " ORDER BY ea01dtemis, ea01num");
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            // ea01oper < 2 keeps both entry (0) and exit (1) documents.
            query.setParametro("oper", 2);
            // The parameters set here must mirror the placeholders chosen above; binding mod1
            // without its placeholder, or omitting it while it is present, breaks the query.
            if (comSegundoModelo) {
                query.setParametro("mod", "01");
                query.setParametro("mod1", "1A");
            } else {
                query.setParametro("mod", "02");
            }
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionas os documentos para REDF - Ea01.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Selects outgoing documents (oper 1, tipooper 1) whose number and emission date both fall in
     * the given closed ranges, restricted further by the company and operation filters built by
     * the caller.
     */
    public List<Ea01> findDocumentosINVOIC(ParametrosWhere parametrosOper, ParametrosWhere parametrosEmpresa, Date dtEmisIni, Date dtEmisFin, Integer numIni, Integer numFin) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(new StringBuilder()
                    .append("SELECT * ")
                    .append("FROM Ea01 INNER JOIN Ab15 ON ab15id = ea01tipo INNER JOIN Ab80 ON ab80id = ea01ent ")
                    .append("WHERE ea01oper = :oper AND ea01tipooper = :tipooper ").append(parametrosEmpresa.getWhere("AND")).append(parametrosOper.getWhere("AND"))
                    .append("AND ea01num BETWEEN :numIni AND :numFin ")
                    .append("AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin ").append(getWherePadrao("AND", Ea01.class)) 
                    .append(" ORDER BY ea01dtemis, ea01num").toString());            
            query.setParametro("oper", 1);
            query.setParametro("tipooper", 1);
            query.setParametro("numIni", numIni);
            query.setParametro("numFin", numFin);
            query.setParametro("dtEmisIni", dtEmisIni);
            query.setParametro("dtEmisFin", dtEmisFin);
            // Binds the parameters named in the company and operation fragments; the two must not
            // share parameter names, or the second binding overwrites the first.
            query.setParametrosWhere(parametrosEmpresa);
            query.setParametrosWhere(parametrosOper);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao selecionas os documentos para INVOIC.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * R-2010 covers incoming documents (oper 0, tipooper 0) flagged for Reinf, neither cancelled
     * nor marked with ea01atreldata, for one company and one entity. The month is taken from the
     * entry/exit date ea01dtes.
     */
    public List<Ea01> findDocumentosByEFDReinf_2010(Date data, Long idAa65, Long idAb80) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(new StringBuilder().append("SELECT * ")
                    .append("FROM Ea01 INNER JOIN Ea012 ON ea012doc = ea01id ")
                    .append("WHERE ea01oper = 0 AND ea01tipooper = 0 ")
                    .append("AND ea012reinf = 1 AND ea01ent = :ab80id AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01empresa = :aa65id ")
                    .append("AND NUMMESES(MONTH(ea01dtes), YEAR(ea01dtes)) = :numMeses ") 
                    .append("ORDER BY ea01empresa, ea01ent, ea01tipo, ea01num, ea01dtes").toString());            
            // Must use the same month-number formula as NUMMESES in the SQL; otherwise no month
            // will ever match.
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
            query.setParametro("aa65id", idAa65);
            query.setParametro("ab80id", idAb80);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos para EFD Reinf - R-2010.", e);
        } finally {            
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Lists the distinct company/entity pairs that have R-2010 documents in the month of data,
     * using the same filters as findDocumentosByEFDReinf_2010. An empty idsAa65 leads to "IN ()".
     */
    public ListResultSet findEmpresasAndEntidadesReinf_2010(Date data, Set<Long> idsAa65) throws BancoDadosException {        
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(new StringBuilder().append("SELECT ea01empresa, ea01ent ")
                    .append("FROM Ea01 INNER JOIN Ea012 ON ea012doc = ea01id ")
                    .append("WHERE ea01oper = 0 AND ea01tipooper = 0 ")
                    .append("AND ea012reinf = 1 AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01empresa IN (:aa65ids) ")
                    .append("AND NUMMESES(MONTH(ea01dtes), YEAR(ea01dtes)) = :numMeses ") 
                    .append("GROUP BY ea01empresa, ea01ent").toString());            
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
            query.setParametro("aa65ids", idsAa65);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos para EFD Reinf - R-2010.", e);
        } finally {            
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * R-2020 covers outgoing documents (oper 1, tipooper 1) for Reinf, dated by emission date.
     * Companies with aa65pessoa = 4 are excluded here and handled by
     * findDocumentosByEFDReinf_2050.
     */
    public List<Ea01> findDocumentosByEFDReinf_2020(Date data, Long idAa65, Long idAb80) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(new StringBuilder().append("SELECT * ")
                    .append("FROM Ea01 INNER JOIN Aa65 ON aa65id = ea01empresa INNER JOIN Ea012 ON ea012doc = ea01id ")
                    .append("WHERE ea01oper = 1 AND ea01tipooper = 1 ")
                    .append("AND ea012reinf = 1 AND ea01ent = :ab80id AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01empresa = :aa65id ") 
                    .append("AND NUMMESES(MONTH(ea01dtemis), YEAR(ea01dtemis)) = :numMeses AND aa65pessoa != 4 ") 
                    .append("ORDER BY ea01tipo, ea01num, ea01dtemis").toString());            
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
            query.setParametro("aa65id", idAa65);
            query.setParametro("ab80id", idAb80);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos para EFD Reinf - R-2020.", e);
        } finally {            
            RootDAO.closeSession(session);
        }
    }
    
    /**
     * Company/entity pairs for R-2020, using the same filters as findDocumentosByEFDReinf_2020,
     * including the exclusion of aa65pessoa = 4.
     */
    public ListResultSet findEmpresasAndEntidadesReinf_2020(Date data, Set<Long> idsAa65) throws BancoDadosException {        
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(new StringBuilder().append("SELECT ea01empresa, ea01ent ")
                    .append("FROM Ea01 INNER JOIN Aa65 ON aa65id = ea01empresa INNER JOIN Ea012 ON ea012doc = ea01id ")
                    .append("WHERE ea01oper = 1 AND ea01tipooper = 1 ")
                    .append("AND ea012reinf = 1 AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01empresa IN (:aa65ids) ")
                    .append("AND NUMMESES(MONTH(ea01dtemis), YEAR(ea01dtemis)) = :numMeses AND aa65pessoa != 4 ") 
                    .append("GROUP BY ea01empresa, ea01ent").toString());            
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
            query.setParametro("aa65ids", idsAa65);
            return query.getListResultSet();
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos para EFD Reinf - R-2010.", e);
        } finally {            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Complement of R-2020: the same outgoing Reinf documents, but only for companies with
     * aa65pessoa = 4. The result is not filtered by entity.
     */
    public List<Ea01> findDocumentosByEFDReinf_2050(Date data, Long idAa65) throws BancoDadosException {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(new StringBuilder().append("SELECT * ")
                    .append("FROM Ea01 INNER JOIN Aa65 ON aa65id = ea01empresa INNER JOIN Ea012 ON ea012doc = ea01id ")
                    .append("WHERE ea01oper = 1 AND ea01tipooper = 1 ")
                    .append("AND ea012reinf = 1 AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01empresa = :aa65id ") 
                    .append("AND NUMMESES(MONTH(ea01dtemis), YEAR(ea01dtemis)) = :numMeses AND aa65pessoa = 4 ") 
                    .append("ORDER BY ea01tipo, ea01num, ea01dtemis").toString());            
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
            query.setParametro("aa65id", idAa65);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos para EFD Reinf - R-2050.", e);
        } finally {            
            RootDAO.closeSession(session);
        }
    }

    /**
     * Incoming purchase documents for eSocial S-1250 in the month of data (by ea01dtes), filtered
     * by the Ab80 frural flag and ordered by the entity's document type and number. This method
     * has no throws clause, so BancoDadosException must be unchecked for it to compile.
     */
    public List<Ea01> findDocumentosEntradaDeCompraByESocial_S1250(Date data, int fRuralAb80) {
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery(new StringBuilder().append("SELECT * ")
                    .append("FROM Ea01 INNER JOIN Aa65 ON aa65id = ea01empresa INNER JOIN Ab80 ON ab80id = ea01ent INNER JOIN Aa80 ON aa80id = ab80ent ")
                    .append("WHERE ea01oper = 0 AND ea01tipooper = 0 ") 
                    .append("AND NUMMESES(MONTH(ea01dtes), YEAR(ea01dtes)) = :numMeses ") 
                    .append("AND ab80frural = :fRuralAb80 ").append(getWherePadrao("AND", Ea01.class))
                    .append("ORDER BY aa80ti, aa80ni, ea01tipo, ea01num, ea01dtemis").toString());            
            // Month number from the same formula used by NUMMESES in the SQL.
            query.setParametro("numMeses", DBFunctions.getVlrNumMeses(data));
            query.setParametro("fRuralAb80", fRuralAb80);
            return query.getList(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException("Erro ao localizar documentos para o eSocial - S-1250.", e);
        } finally {            
            RootDAO.closeSession(session);
        }
    }
    
    
}
