package sam.dao.cgs;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.cgs.base.Ab833DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab83;
import cadastro.Ab833;

public class Ab833DAO extends Ab833DAOBase{
    
/**
 * 
 * @return  Consulta com dados dos horários contratuais
 * @param   where parâmetros Where 
 * @throws  BancoDadosException
 *
 */	
public Query getDadosAb833sHorariosContratuais(ParametrosWhere where)  throws BancoDadosException {
	Session session = null;
	try {
		session = this.openSession();
		// where takes "WHERE" as its joiner; getWherePadrao joins with "AND", or with "WHERE" when
		// where has produced no condition. The Query is returned after its session is closed in finally.
		Query query = session.createQuery("SELECT ab83codigo, ab87codigo, ab87horae, ab87horas, ab87interv1e, ab87interv1s, ab87interv2e, ab87interv2s FROM Ab833 INNER JOIN Ab83 ON ab83id = ab833trab INNER JOIN Ab87 ON ab87id = ab833horcont "
				+ where.getWhere("WHERE") + getWherePadrao(where.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND",Ab83.class) + " ORDER BY ab83codigo, ab87codigo"); 
		query.setParametrosWhere(where);
		return query;
	} catch (Exception e) {
		throw new BancoDadosException("Erro ao selecionar horários contratuais por trabalhadores." ,e);
	} finally {
		RootDAO.closeSession(session);
	}
}

/**
 * 
 * @param    idAb83 id do trabalhador
 * @return   lista de horários contratuais do trabalhador
 * @throws   BancoDadosException
 *
 */ 
public List<Ab833> findAb833sByIdTrabalhadorToESocial(Long idAb83)  throws BancoDadosException {
	Session session = null;
	try {
		session = this.openSession();
		// Ordering by ab833id keeps schedules in insertion-id order.
		Query query = session.createQuery("SELECT * FROM Ab833 WHERE ab833trab = :idAb83 ORDER BY ab833id");
		query.setParametro("idAb83", idAb83);
		return query.getList(MultiSQLType.ENTIDADE);
	} catch (Exception e) {
		throw new BancoDadosException("Erro ao localizar horários contratuais para o eSocial." ,e);
	} finally {
		closeSession(session);
	}
}


/**
 * 
 * @param   whereA cl. where da tela
 * @param   whereB cl. where da tela
 * @param   whereC cl. where da tela
 * @param   whereD cl. where da tela
 * @param   whereE cl. where da tela
 * @param   tiposAb83 tipos de trabalhador para filtro
 * @param   situacao - "0", ativos ; "3", demitidos
 * @param   dataInicial
 * @param   dataFinal
 * @param   ordenacao - "0", exibe em ordem de Centro de Custo + Cód. Trabalhador , "1", exibe em ordem de Centro de Custo + Nome do Trabalhador, 
 * 						"2" exibe por ordem de Nome do Trabalhador, 
 * 						"3" exibe por ordem de Cód. Trabalhador              	 					
 * 						"4" exibe por ordem de Data de Nascimento.
 * @return  consulta a ser executada
 * @throws  BancoDadosException
 *
 */       
public Query getDadosAb833sByImpressaoDocumentos(ParametrosWhere whereA, ParametrosWhere whereB,
		 ParametrosWhere whereC, ParametrosWhere whereD, ParametrosWhere whereE, Set<Integer>tiposAb83, int situacao, 
		 Date dataInicial, Date dataFinal, int ordenacao) throws BancoDadosException { 	
	
	// Only 0 and 3 filter on ab83dtres. Any other situacao lists all workers.
	String strSituacao = situacao == 0 ? "AND ab83dtres IS NULL " : situacao == 3 ? "AND ab83dtres IS NOT NULL " : "";
	// Every branch assigns strOrdem. Option 4 and any unlisted value sort by ab83nasc.
	String strOrdem = null;
 	if (ordenacao == 0) {
 		strOrdem = " ORDER BY ab20codigo, ab83codigo ";
 	} else if (ordenacao == 1) {
 		strOrdem = " ORDER BY ab20codigo, ab83nome ";
 	} else if (ordenacao == 2) {
 		strOrdem = " ORDER BY ab83nome ";
 	} else if (ordenacao == 3) {
 		strOrdem = " ORDER BY ab83codigo ";
 	} else {
 		strOrdem = " ORDER BY ab83nasc ";
 	}
	
 Session session = null;  
 // Without a catch, exceptions propagate unwrapped. The query is run by the caller after this
 // session has been closed.
 try {  
 	session = this.openSession();  
 	Query query = session
 			.createQuery("SELECT ab833id, ab833trab, ab87codigo, ab87nome FROM Ab833 INNER JOIN Ab83 ON ab83id = ab833trab "
 					+ "INNER JOIN Ab20 ON ab20id = ab83cc INNER JOIN Ab98 ON ab98id = ab83cargo INNER JOIN Ab96 ON ab96id = ab83sindsindical INNER JOIN Ab87 ON ab87id = ab833horcont "
 					+ "WHERE ab83tipo IN (:tiposAb83) AND ab83dtadmis BETWEEN :dataInicial AND :dataFinal " + strSituacao 
 					+ whereA.getWhere("AND") + whereB.getWhere("AND") + whereC.getWhere("AND") + whereD.getWhere("AND") + whereE.getWhere("AND") + getWherePadrao("AND",Ab83.class) + strOrdem);
 	query.setParametro("tiposAb83", tiposAb83);
 	query.setParametro("dataInicial", dataInicial);
 	query.setParametro("dataFinal", dataFinal);
 	query.setParametrosWhere(whereA);
 	query.setParametrosWhere(whereB);
 	query.setParametrosWhere(whereC);			
 	query.setParametrosWhere(whereD);
 	query.setParametrosWhere(whereE);		 
	return query;	
 } finally {  
 	closeSession(session);  
 }  
}



}
