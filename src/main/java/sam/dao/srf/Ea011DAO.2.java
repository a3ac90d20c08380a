package sam.dao.srf;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea011DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.srf.Ea01;

public class Ea011DAO extends Ea011DAOBase {
    
    /* Buscar o maior valor de vários campos de docs. de saída */
    public Decimal findMaiorValorDocSaidaCampoValorByIdItemBetweenData(Long idItem, Date dataInicial, Date dataFinal, String campo) {
        
        Session session = null;
        
        try {
            session = this.openSession();
            
            Query query = session.createQuery("SELECT MAX(" + campo + ") As valor FROM Ea011 "
                    + "INNER JOIN Ea01 ON ea011doc = ea01id "
                    + "WHERE ea011item = :idAb50 "
                    + "AND ea01dtemis BETWEEN :dataInicial AND :dataFinal "
                    + "AND ea01oper = 1 AND ea01tipooper = 1 AND ea01cancdata IS NULL AND ea01atreldata IS NULL "
                    + getWherePadrao("AND", Ea01.class));
            
            query.setParametro("idAb50", idItem);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setMaxResults(1);
            
            return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao localizar maior valor de documentos de saída do campo escolhido por id do item e intervalo de datas - Ea011.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /* Buscar o maior valor de vários campos de docs. de saída, agrupado por ano de emissão */
    public ListResultSet findMaiorValorDocSaidaCampoValorByIdItemANDDataMenorIgualInformada(Long idItem, Date data, String campo) {
        
        Session session = null;
        
        try {
            session = this.openSession();
            
            Query query = session.createQuery("SELECT MAX(" + campo + ") As valor, YEAR(ea01dtemis) AS ano FROM Ea011 "
                    + "INNER JOIN Ea01 ON ea011doc = ea01id "
                    + "WHERE ea011item = :idAb50 "
                    + "AND ea01dtemis <= :data "
                    + "AND ea01oper = 1 AND ea01tipooper = 1 AND ea01cancdata IS NULL AND ea01atreldata IS NULL "
                    + getWherePadrao("AND", Ea01.class)
                    + "GROUP BY ano ORDER BY ano DESC");
            
            query.setParametro("idAb50", idItem);
            query.setParametro("data", data);
            
            return query.getListResultSet();
            
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao localizar maior valor de documentos de saída do campo escolhido por id do item e data menor ou igual a informada - Ea011.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /* Buscar o último valor de vários campos de docs. de saída */
    public Decimal findUltimoValorDocSaidaCampoValorByIdItemBetweenData(Long idItem, Date dataInicial, Date dataFinal, String campo) {
        
        Session session = null;
        
        try {
            session = this.openSession();
            
            Query query = session.createQuery("SELECT " + campo + " As valor FROM Ea011 "
                    + "INNER JOIN Ea01 ON ea011doc = ea01id "
                    + "WHERE ea011item = :idAb50 "
                    + "AND ea01dtemis BETWEEN :dataInicial AND :dataFinal "
                    + "AND ea01oper = 1 AND ea01tipooper = 1 AND ea01cancdata IS NULL AND ea01atreldata IS NULL "
                    + getWherePadrao("AND", Ea01.class) + " ORDER BY ea01dtemis DESC, ea01id DESC");
            
            query.setParametro("idAb50", idItem);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setMaxResults(1);
            
            return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao localizar último valor de documentos de saída do campo escolhido por id do item e intervalo de datas - Ea011.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /* Buscar o último valor de vários campos de docs. de saída */
    public Decimal findUltimoValorDocSaidaCampoValorByIdItemANDDataMenorIgualInformada(Long idItem, Date data, String campo) {
        
        Session session = null;
        
        try {
            session = this.openSession();
            
            Query query = session.createQuery("SELECT " + campo + " As valor FROM Ea011 "
                    + "INNER JOIN Ea01 ON ea011doc = ea01id "
                    + "WHERE ea011item = :idAb50 "
                    + "AND ea01dtemis <= :data "
                    + "AND ea01oper = 1 AND ea01tipooper = 1 AND ea01cancdata IS NULL AND ea01atreldata IS NULL "
                    + getWherePadrao("AND", Ea01.class) + " ORDER BY ea01dtemis DESC, ea01id DESC");
            
            query.setParametro("idAb50", idItem);
            query.setParametro("data", data);
            query.setMaxResults(1);
            
            return (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao localizar último valor de documentos de saída do campo escolhido por id do item e data menor ou igual a informada - Ea011.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /* Buscar a maior sequência de um documento */
    public Integer findMaiorSeqDoc(Long idEa01) {
        
        Session session = null;
        
        try {
            session = this.openSession();
            
            Query query = session.createQuery("SELECT MAX(ea011seq) As seq FROM Ea011 WHERE ea011doc = :idEa01 ");
            query.setParametro("idEa01", idEa01);
            query.setMaxResults(1);
            
            Integer uniqueResult = (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
            
            return uniqueResult != null ? uniqueResult : 0;
            
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao localizar maior sequência do documento - Ea011.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /* Buscar a soma de um campo de valor dos pedidos aprovados de um item, em um intervalo de datas */
    public Decimal findSomaPedidosCampoValorByIdItemBetweenData(Long idItem, ParametrosWhere filtro, Date dataInicial, Date dataFinal, ParametrosWhere filtroAdicional, int numeroCampo, boolean incluirAtend0, boolean incluirAtend1, boolean incluirAtend2) {
        
        Session session = null;
        
        try {
            
            List list = new ArrayList();
            
            if(incluirAtend0) {
                list.add(0);
            }
            
            if(incluirAtend1) {
                list.add(1);
            }
            
            if(incluirAtend2) {
                list.add(2);
            }
            
            session = this.openSession();
            
            Query query = session.createQuery("SELECT SUM(ea011vlr" + numeroCampo + ") As valor FROM Ea011 "
                    + "INNER JOIN Ea01 ON ea011doc = ea01id "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                    + "WHERE ea011item = :idAb50 " + filtro.getWhere("AND") + " AND ea01dtemis BETWEEN :dataInicial AND :dataFinal "
                    + "AND ea01oper = 3 AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01cancdata IS NULL AND ea01atreldata IS NULL "
                    + "AND ea01pedatend IN (:listPedAtend) AND ea011itematend IN (:listPedAtend) " + filtroAdicional.getWhere("AND")
                    + getWherePadrao("AND", Ea01.class));
            
            query.setParametro("idAb50", idItem);
            query.setParametrosWhere(filtro);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            
            query.setParametrosWhere(filtroAdicional);
            
            query.setParametro("listPedAtend", list);
            
            Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            
            return uniqueResult != null ? uniqueResult : new Decimal(0);
            
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao localizar soma dos pedidos do campo escolhido por id do item e intervalo de datas - Ea011.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /* Buscar o maior lote/série dos documentos, filtrando pelo MPS e, se informado, pelo código */
    public Object[] findUltimoLoteSerie(boolean porLote, int mps, String codigo, Integer qtdeDig) {
        
        Session session = null;
        
        try {
            
            String campo = porLote ? "ea011lote" : "ea011serie";
            String expressaoOrdem = " SUBSTR(CONCAT('000000000000000'," + campo + "), LENGTH(CONCAT('000000000000000'," + campo + ")) - 14, 15) ";
            
            session = this.openSession();
            
            Query query = session.createQuery("SELECT " + expressaoOrdem + "," + campo + " FROM Ea011 "
                    + "INNER JOIN Ea01 ON ea011doc = ea01id "
                    + "INNER JOIN Ab50 ON ea011item = ab50id "
                    + "WHERE ea01oper = 0 AND ea01sce = 3 AND ab50rastreavel > 0 AND ab50mps = :mps AND " + campo + " IS NOT NULL "
                    + (codigo != null ? " AND SUBSTR(ab50codigo,1,:qtdeDig) = :codigo " : "")
                    + getWherePadrao("AND", Ea01.class)
                    + "ORDER BY " + expressaoOrdem + " DESC");
            
            query.setParametro("mps",mps);
            
            if(codigo != null) {
                query.setParametro("qtdeDig", qtdeDig);
                query.setParametro("codigo", codigo);
            }
            
            query.setMaxResults(1);
            
            return (Object[]) query.getUniqueResult(MultiSQLType.ARRAY);
            
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao localizar maior lote/série dos documentos - Ea011.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /* Buscar a quantidade e o valor dos itens vendidos de um intervalo de itens e também de um intervalo de entidades agrupados por mês */
    public ListResultSet findItensVendidosBetweenItensANDEntidadesANDEmissaoPorMes(Integer[] mps, ParametrosWhere filtroItem, ParametrosWhere filtroEntidade, Date dataInicial, Date dataFinal, int oper, int tipoOper, int numeroQtde, int numeroValor, ParametrosWhere filtro1, ParametrosWhere filtro2) {
        
        Session session = null;
        
        try {
            session = this.openSession();
            
            Query query = session.createQuery("SELECT ab50mps, ab50codigo, aa50na, ab50umv, YEAR(ea01dtemis) As ano, MONTH(ea01dtemis) As mes, SUM(ea011vlr" + numeroQtde + ") As qtde, "
                    + "SUM(ea011vlr" + numeroValor + ") As valor FROM Ea011 "
                    + "INNER JOIN Ea01 ON ea011doc = ea01id "
                    + "INNER JOIN Ab50 ON ea011item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    + "INNER JOIN Ab80 ON ea01ent = ab80id "
                    + "WHERE ea01oper = :oper AND ea01tipooper = :tipooper "
                    + "AND ea01dtemis BETWEEN :dataInicial AND :dataFinal "
                    + "AND ab50mps IN (:mps) "
                    + "AND ea01cancdata IS NULL AND ea01atreldata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL "
                    + filtroItem.getWhere("AND") + filtroEntidade.getWhere("AND") + filtro1.getWhere("AND") + filtro2.getWhere("AND")
                    + getWherePadrao("AND", Ea01.class)
                    + "GROUP BY ab50id, ab50mps, ab50codigo, aa50na, ab50umv, ano, mes");
            
            query.setParametro("oper", oper);
            query.setParametro("tipooper", tipoOper);
            query.setParametro("dataInicial", dataInicial);
            query.setParametro("dataFinal", dataFinal);
            query.setParametro("mps", mps);
            
            query.setParametrosWhere(filtroItem);
            query.setParametrosWhere(filtroEntidade);
            query.setParametrosWhere(filtro1);
            query.setParametrosWhere(filtro2);
            
            return query.getListResultSet();
            
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao localizar itens vendidos no intervalo de itens, entidades, emissão por mês - Ea011.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /* Buscar a soma de um campo de valor por item para a curva ABC, ordenada do maior para o menor valor (tipoOper 99 não filtra o tipo de operação) */
    public ListResultSet findSomaValorBetweenItemCurvaABC(int oper, int tipoOper, ParametrosWhere filtroInicial, Integer numIni, Integer numFin, Date dtEmisIni, Date dtEmisFin, ParametrosWhere filtro1, ParametrosWhere filtro2, int numeroCampo, Integer[] mps, ParametrosWhere filtro3, ParametrosWhere filtro4, ParametrosWhere filtro5, ParametrosWhere filtro6, ParametrosWhere filtro7, ParametrosWhere filtro8, ParametrosWhere filtro9, ParametrosWhere filtro10, ParametrosWhere filtro11) {
        
        Session session = null;
        
        try {
            
            String s = tipoOper == 99 ? "" : "ea01tipooper = :tipoOper AND";
            
            session = this.openSession();
            
            Query query = session.createQuery("SELECT ab50id, ab50mps, ab50codigo, aa50na, SUM(ea011vlr" + numeroCampo + ") As valor FROM Ea011 "
                    + "INNER JOIN Ea01 ON ea011doc = ea01id "
                    + "INNER JOIN Ab18 ON ea01pcd = ab18id "
                    + "INNER JOIN Ab50 ON ea011item = ab50id "
                    + "INNER JOIN Aa50 ON ab50item = aa50id "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                    + "INNER JOIN Ab80 ON ea01ent = ab80id "
                    + "LEFT JOIN Ab80 ab80rep0 ON ea01rep0 = ab80rep0.ab80id "
                    + "LEFT JOIN Ab80 ab80rep1 ON ea01rep1 = ab80rep1.ab80id "
                    + "LEFT JOIN Ab80 ab80rep2 ON ea01rep2 = ab80rep2.ab80id "
                    + "LEFT JOIN Ab80 ab80rep3 ON ea01rep3 = ab80rep3.ab80id "
                    + "LEFT JOIN Ab80 ab80rep4 ON ea01rep4 = ab80rep4.ab80id "
                    + "WHERE ea01oper = :oper AND " + s + " "
                    + "ea01num BETWEEN :numIni AND :numFin AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin "
                    + filtro1.getWhere("AND") + " AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND ab50mps IN (:mps) "
                    + filtro3.getWhere("AND") + filtro2.getWhere("AND") + filtroInicial.getWhere("AND") + filtro4.getWhere("AND") + filtro5.getWhere("AND") + filtro6.getWhere("AND") + " AND ("
                    + filtro7.getWhere("") + filtro8.getWhere("OR") + filtro9.getWhere("OR") + filtro10.getWhere("OR") + filtro11.getWhere("OR") + ") "
                    + getWherePadrao("AND", Ea01.class)
                    + " GROUP BY ab50id, ab50mps, ab50codigo, aa50na "
                    + "ORDER BY valor DESC");
            
            query.setParametro("oper", oper);
            
            if(tipoOper != 99) {
                query.setParametro("tipoOper", tipoOper);
            }
            
            query.setParametro("numIni", numIni);
            query.setParametro("numFin", numFin);
            query.setParametro("dtEmisIni", dtEmisIni);
            query.setParametro("dtEmisFin", dtEmisFin);
            
            query.setParametrosWhere(filtroInicial);
            query.setParametrosWhere(filtro2);
            
            query.setParametro("mps", mps);
            
            query.setParametrosWhere(filtro3);
            query.setParametrosWhere(filtro4);
            query.setParametrosWhere(filtro5);
            query.setParametrosWhere(filtro6);
            query.setParametrosWhere(filtro1);
            query.setParametrosWhere(filtro7);
            query.setParametrosWhere(filtro8);
            query.setParametrosWhere(filtro9);
            query.setParametrosWhere(filtro10);
            query.setParametrosWhere(filtro11);
            
            return query.getListResultSet();
            
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao localizar a soma de valor por item para curva ABC - Ea011.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /* Buscar os últimos documentos pelo id do item e também pelo id da entidade do documento (wherePadrão é informado pelo Ea01) e, se usarLimite for true, pega os últimos docs. conforme quantidade informada; senão, os dos últimos meses conforme quantidade informada */
    public ListResultSet findUltimosDocumentosByItemANDOperacao(Long idItem, Long idEntidade, int oper, String campos, boolean usarLimite, int quantidade) throws BancoDadosException {
        
        Session session = null;
        
        try {
            session = this.openSession();
            
            Calendar calendar = new GregorianCalendar();
            
            if(!usarLimite) {
                calendar.add(Calendar.MONTH, (quantidade * -1));
            }
            
            Query query = session.createQuery("SELECT ea01dtemis, ab80codigo, aa80na, ab15codigo, ab15nome, ea01num, ea01natoper, ea011umv, ea011umc, " + campos + " FROM Ea011 "
                    + "INNER JOIN Ea01 ON ea011doc = ea01id "
                    + "INNER JOIN Ab15 ON ea01tipo = ab15id "
                    + "INNER JOIN Ab80 ON ea01ent = ab80id "
                    + "INNER JOIN Aa80 ON ab80ent = aa80id "
                    + "WHERE ea011item = :idAb50 AND ea01oper = :oper "
                    + (idEntidade != null ? " AND ea01ent = :ab80id " : "")
                    + (!usarLimite ? "AND ea01dtemis >= :data " : "")
                    + getWherePadrao("AND", Ea01.class)
                    + " ORDER BY ea01dtemis DESC, ab15codigo, ea01num");
            
            query.setParametro("idAb50", idItem);
            query.setParametro("oper", oper);
            
            if(idEntidade != null) {
                query.setParametro("ab80id", idEntidade);
            }
            
            if(usarLimite) {
                query.setMaxResults(quantidade);
            } else {
                query.setParametro("data", calendar.getTime());
            }
            
            return query.getListResultSet();
            
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao obter os últimos documentos por item e operação.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
    
    /* Buscar um campo de valor do item do documento pelo id; zero se o valor for nulo */
    public Decimal findCampoValorById(Long ea011id, int numeroCampo) {
        
        if(ea011id == null) {
            return null;
        }
        
        Session session = null;
        
        try {
            session = this.openSession();
            
            Query query = session.createQuery("Select ea011vlr" + numeroCampo + " From Ea011 Where ea011id = :ea011id ");
            
            query.setParametro("ea011id", ea011id);
            
            Decimal uniqueResult = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
            
            return uniqueResult != null ? uniqueResult : new Decimal(0);
            
        } catch(Exception e) {
            throw new BancoDadosException("Erro ao localizar valor por id do item do documento - Ea011.", e);
        } finally {
            RootDAO.closeSession(session);
        }
    }
}
