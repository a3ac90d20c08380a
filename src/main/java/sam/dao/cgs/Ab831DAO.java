package sam.dao.cgs;

import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.cgs.base.Ab831DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.util.MultiMap;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab83;
import cadastro.Ab831;

/**
 * Queries on dependents (Ab831) of a worker (Ab83). Each method opens its own session and closes
 * it in finally, so no session outlives a call.
 */
public class Ab831DAO extends Ab831DAOBase{
    
	/**
	 * 
	 * @param   idAb83 id do trabalhador
	 * @return  quantidade de dependentes do trabalhador informado
	 * @throws  BancoDadosException
	 *
	 */		
    public Integer findAb831QtdeDependentes(Long idAb83) throws BancoDadosException {		
        Session session = null;
        try {
                session = this.openSession();
                // COUNT(*) always yields one row, so a worker with no dependents gives 0, not
                // null.
                Query query = session.createQuery("SELECT COUNT(*) FROM Ab831 WHERE ab831trab = :idAb83 ");
                query.setParametro("idAb83", idAb83);
                return (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
        } catch (Exception e) {
                // Any failure, including a failed cast of the count, is rethrown as
                // BancoDadosException with the cause kept.
                throw new BancoDadosException("Erro ao localizar dependentes.", e);
        } finally {
                closeSession(session);
        }
    }	    	
    
	/**
	 * 
	 * @param   idAb83 id do trabalhador
	 * @return  quantidade de dependentes que dão IR ao trabalhador
	 * @throws  BancoDadosException
	 *
	 */		
    public Integer findAb831QtdeDependentesIR(Long idAb83) throws BancoDadosException {		
        Session session = null;
        try {
                session = this.openSession();
                // Only rows with ab831ir equal to 1 are counted; any other value is left out.
                Query query = session.createQuery("SELECT COUNT(*) FROM Ab831 WHERE ab831trab = :idAb83 AND ab831ir = 1 ");
                query.setParametro("idAb83", idAb83);
                return (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
        } catch (Exception e) {
                throw new BancoDadosException("Erro ao localizar dependentes para IR.", e);
        } finally {
                closeSession(session);
        }
    }    
    
	/**
	 * 
	 * @param   idAb83 id do trabalhador
	 * @return  quantidade de dependentes que dão Salário Família ao trabalhador
	 * @throws  BancoDadosException
	 *
	 */		
    public Integer findAb831QtdeDependentesSF(Long idAb83) throws BancoDadosException {		
        Session session = null;
        try {
                session = this.openSession();
                // Both 1 and 2 in ab831salfam count here, unlike
                // findAb831sSalarioFamiliaByEncerramentoCalculo, which takes only 1. Adding a code
                // means changing both places.
                Query query = session.createQuery("SELECT COUNT(*) FROM Ab831 WHERE ab831trab = :idAb83 AND (ab831salfam = 1 OR ab831salfam = 2) ");
                query.setParametro("idAb83", idAb83);
                return (Integer) query.getUniqueResult(MultiSQLType.INTEGER);
        } catch (Exception e) {
                throw new BancoDadosException("Erro ao localizar dependentes para salário família.", e);
        } finally {
                closeSession(session);
        }
    }      	
    
	/**
	 * 
	 * @param   idAb83 id do trabalhador
	 * @return  lista de dependentes com direito a salário familia
	 * @throws  BancoDadosException
	 *
	 */   	
public List<Ab831> findAb831sSalarioFamiliaByEncerramentoCalculo(Long idAb83) throws BancoDadosException { 	
 Session session = null;  
 try {  
 	session = this.openSession();  
 	Query query = session
 			.createQuery("SELECT * FROM Ab831 WHERE ab831trab = :idAb83 AND ab831salfam = 1 ");
	query.setParametro("idAb83", idAb83);
 	return query.getList(MultiSQLType.ENTIDADE); 
 } catch (Exception e) {  
 	throw new BancoDadosException("Erro ao localizar dependentes para encerramento de cálculo.", e);  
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
 * @param   dataInicial
 * @param   dataFinal
 * @param   tiposAb83 tipos de trabalhador para filtro
 * @param   ordenacao - "0", exibe em ordem de código , "1", exibe em ordem alfabética, "2" exibe por setor
 * @return  dados dos dependentes
 * @throws  BancoDadosException
 *
 */   	
public MultiMap findDadosAb831sByRelacaoDependentes(ParametrosWhere whereA, ParametrosWhere whereB,
		ParametrosWhere whereC, ParametrosWhere whereD, Date dataInicial, Date dataFinal, Set<Integer>tiposAb83, int ordenacao) throws BancoDadosException { 	
 Session session = null;  
 try {  
 	session = this.openSession();  
 	// Any ordenacao other than 0 or 1 falls through to ab20codigo ordering, so unknown values
 	// never fail.
 	String strOrdem = "";
 	if (ordenacao == 0) {
 		strOrdem = " ORDER BY ab83codigo ";
 	} else if (ordenacao == 1) {
 		strOrdem = " ORDER BY ab83nome ";
 	} else {
 		strOrdem = " ORDER BY ab20codigo ";
 	}
 	
 	// Workers with a non-null ab83dtres are always left out. The LEFT JOINs keep dependents with
 	// no ab831pseve1, ab831pseve2 or parentesco. Ab93 is joined twice under the aliases Ab93ps1
 	// and Ab93ps2, so each must carry its alias.
 	Query query = session
 			.createQuery("SELECT ab83codigo, ab83nome, ab20codigo, ab831nome, ab831dtnasc, ab19codigo, ab19descr, "
 					     + "ab831salfam, ab831ir, Ab93ps1.ab93codigo AS a93ps1Cod, ab831psvlr1, Ab93ps2.ab93codigo AS a93ps2Cod, ab831psvlr2, ab831cpf "
 					     + "FROM Ab831 INNER JOIN Ab83 ON ab83id = ab831trab INNER JOIN Ab20 ON ab20id = ab83cc INNER JOIN Ab98 ON ab98id = ab83cargo "
 					     + "LEFT JOIN Ab93 Ab93ps1 ON Ab93ps1.ab93id = ab831pseve1 LEFT JOIN Ab93 Ab93ps2 ON Ab93ps2.ab93id = ab831pseve2 LEFT JOIN Ab19 ON ab19id = ab831parentesco WHERE ab831dtnasc "
 					     + "BETWEEN :dataInicial AND :dataFinal AND ab83tipo IN (:tiposAb83) AND ab83dtres IS NULL " + whereA.getWhere("AND") + whereB.getWhere("AND") + whereC.getWhere("AND") + whereD.getWhere("AND") + getWherePadrao("AND",Ab83.class) + strOrdem);
 	// The bound names must match the placeholders written into the SQL above. Each extra where
 	// binds its own parameters after these.
 	query.setParametro("dataInicial", dataInicial);
 	query.setParametro("dataFinal", dataFinal);
 	query.setParametro("tiposAb83", tiposAb83);
 	query.setParametrosWhere(whereA);
 	query.setParametrosWhere(whereB);
 	query.setParametrosWhere(whereC);			
 	query.setParametrosWhere(whereD);			
 	
	// The result set is read while the session is still open, before finally closes it.
	return new MultiMap(query.getListResultSet());	
 } catch (Exception e) {  
 	throw new BancoDadosException("Erro ao localizar dependentes para relatório de relação.", e);  
 } finally {  
 	closeSession(session);  
 }  
} 	

/**
 * @return lista de dependentes que são beneficiários do plano de saúde
 * @param   idAb83 id do trabalhador
 *
 */  
public List<Ab831> findAb831sPlanoSaude(Long idAb83) throws BancoDadosException { 	
	 Session session = null;  
	 try {  
	 	session = this.openSession();  
	 	// Uses a bound value of 1 for ab831ps, not a literal. The order by CPF and then birth date
	 	// keeps output stable when a CPF repeats.
	 	Query query = session.createQuery("SELECT * FROM Ab831 WHERE ab831trab = :idAb83 AND ab831ps = :ps ORDER BY ab831cpf, ab831dtnasc");
	 	query.setParametro("idAb83", idAb83);
	 	query.setParametro("ps", 1);
	 	return query.getList(MultiSQLType.ENTIDADE);		
	 } catch (Exception e) {  
	 	throw new BancoDadosException("Erro ao localizar dependentes de plano de saúde.", e);  
	 } finally {  
	 	closeSession(session);  
	 }  
} 	

/**
 * @return lista de dependentes que possuem pensões alimentícias
 * @param   idAb83 id do trabalhador
 *
 */  
public List<Ab831> findAb831sPensaoAlimenticia(Long idAb83) throws BancoDadosException { 	
	 Session session = null;  
	 try {  
	 	session = this.openSession();  
	 	Query query = session.createQuery("SELECT * FROM Ab831 WHERE ab831trab = :idAb83 AND ab831pa = :pa ORDER BY ab831cpf, ab831dtnasc");
	 	query.setParametro("idAb83", idAb83);
	 	query.setParametro("pa", 1);
	 	return query.getList(MultiSQLType.ENTIDADE);		
	 } catch (Exception e) {  
	 	throw new BancoDadosException("Erro ao localizar dependentes de pensão alimentícia.", e);  
	 } finally {  
	 	closeSession(session);  
	 }  
} 	


/**
 * @return true se o trabalhador possuir pensão alimentícia
 * @param   idAb83 id do trabalhador
 *
 */  
public boolean existePensaoAlimenticia(Long idAb83) throws BancoDadosException { 	
	 Session session = null;  
	 try {  
	 	session = this.openSession();  
	 	Query query = session.createQuery("SELECT COUNT(*) FROM Ab831 WHERE ab831trab = :idAb83 AND ab831pa = :pa");
	 	query.setParametro("idAb83", idAb83);
	 	query.setParametro("pa", 1);
	 	// Unboxing the count gives a plain boolean: true for one or more ab831pa = 1 rows.
	 	return ((Integer)query.getUniqueResult(MultiSQLType.INTEGER)).intValue() > 0;		
	 } catch (Exception e) {  
	 	throw new BancoDadosException("Erro ao localizar dependentes de pensão alimentícia.", e);  
	 } finally {  
	 	closeSession(session);  
	 }  
} 	

/**
 * @return lista de dependentes do trabalhador, ordenada por data de nascimento
 * @param   idAb83 id do trabalhador
 *
 */   	
public List<Ab831> findAb831sByIdTrabalhadorToESocial(Long idAb83) throws BancoDadosException { 	
 Session session = null;  
 try {  
 	session = this.openSession();  
 	// Birth-date order fixes the sequence in which dependents are listed.
 	Query query = session.createQuery("SELECT * FROM Ab831 WHERE ab831trab = :idAb83 ORDER BY ab831dtnasc");
 	query.setParametro("idAb83", idAb83);
 	return query.getList(MultiSQLType.ENTIDADE);		
 } catch (Exception e) {  
 	throw new BancoDadosException("Erro ao localizar dependentes para o eSocial.", e);  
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
public Query getDadosAb831sByImpressaoDocumentos(ParametrosWhere whereA, ParametrosWhere whereB,
		 ParametrosWhere whereC, ParametrosWhere whereD, ParametrosWhere whereE, Set<Integer>tiposAb83, int situacao, 
		 Date dataInicial, Date dataFinal, int ordenacao) throws BancoDadosException { 	
	
	// Only 0 and 3 filter on ab83dtres. Any other situacao adds no filter, so both active and
	// dismissed workers come back.
	String strSituacao = situacao == 0 ? "AND ab83dtres IS NULL " : situacao == 3 ? "AND ab83dtres IS NOT NULL " : "";
	// Every branch below assigns strOrdem, so it is never null when concatenated. Option 4 and any
	// unlisted value sort by ab83nasc.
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
 // There is no catch here, so exceptions reach the caller unwrapped. The Query is returned after
 // finally has already closed its session; the caller runs it later.
 try {  
 	session = this.openSession();  
 	// The INNER JOIN on Ab96 drops workers with no ab83sindsindical. This differs from the other
 	// report queries.
 	Query query = session
 			.createQuery("SELECT ab831id, ab831trab, ab831nome, ab831dtnasc, ab831parentesco, ab831salfam, ab831ir, ab831nat, ab831cartorio, "
 					+ "ab831registro, ab831livro, ab831folha, ab831dtcert, ab831dtbaixa, ab19codigo, ab19descr "
 					+ "FROM Ab831 INNER JOIN Ab83 ON ab83id = ab831trab INNER JOIN Ab20 ON ab20id = ab83cc INNER JOIN Ab98 ON ab98id = ab83cargo INNER JOIN Ab96 ON ab96id = ab83sindsindical "
 					+ "LEFT JOIN Ab19 ON ab19id = ab831parentesco "
 					+ "WHERE ab83tipo IN (:tiposAb83) AND ab83dtadmis BETWEEN :dataInicial AND :dataFinal " + strSituacao + whereA.getWhere("AND") + whereB.getWhere("AND") + whereC.getWhere("AND") + whereD.getWhere("AND") + whereE.getWhere("AND") + getWherePadrao("AND",Ab83.class) + strOrdem);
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


/**
 * 
 * @param   whereA cl. where da tela
 * @param   whereB cl. where da tela
 * @param   whereC cl. where da tela
 * @param   tiposAb83 tipos de trabalhador para filtro
 * @param   dataInicial
 * @param   dataFinal
 * @return  consulta a ser executada
 * @throws  BancoDadosException
 *
 */       
public Query getDadosAb831sByFichaSalarioFamilia(ParametrosWhere whereA, ParametrosWhere whereB,
		 ParametrosWhere whereC, Set<Integer>tiposAb83, Date dataInicial, Date dataFinal) throws BancoDadosException { 	

 Session session = null;  
 try {  
 	session = this.openSession();  
 	// ab831nat is selected twice, so positional readers of these columns depend on that layout.
 	Query query = session
 			.createQuery("SELECT ab831trab, ab831nome, ab831dtnasc, ab831nat, ab831salfam, ab831ir, ab831nat, ab831cartorio, "
 					+ "ab831registro, ab831livro, ab831folha, ab831dtcert, ab831dtbaixa, ab19codigo, ab19descr "
 					+ "FROM Ab831 INNER JOIN Ab83 ON ab83id = ab831trab INNER JOIN Ab20 ON ab20id = ab83cc INNER JOIN Ab98 ON ab98id = ab83cargo "
 					+ "LEFT JOIN Ab19 ON ab19id = ab831parentesco "
 					+ "WHERE ab83tipo IN (:tiposAb83) AND ab83dtadmis BETWEEN :dataInicial AND :dataFinal "
 					+ "AND ab831salfam = 1 " + whereA.getWhere("AND") + whereB.getWhere("AND") + whereC.getWhere("AND") + getWherePadrao("AND",Ab83.class) + "ORDER BY ab83codigo");
 	query.setParametro("tiposAb83", tiposAb83);
 	query.setParametro("dataInicial", dataInicial);
 	query.setParametro("dataFinal", dataFinal);
 	query.setParametrosWhere(whereA);
 	query.setParametrosWhere(whereB);
 	query.setParametrosWhere(whereC);			
	return query;	
 } finally {  
 	closeSession(session);  
 }  
}

/**
 * 
 * @param   whereA cl. where da tela
 * @param   whereB cl. where da tela
 * @param   whereC cl. where da tela
 * @param   tiposAb83 tipos de trabalhador para filtro
 * @param   dataInicial
 * @param   dataFinal
 * @param   incluirDemitidos - Se marcar o check "Incluir Trabalhadores Demitidos" traz todos, antigos e atuais. Se não marcar, traz somente os Trabalhadores ATUAIS.
 * @return  consulta a ser executada
 * @throws  BancoDadosException
 *
 */       
public Query getDadosAb831sByFichaRegistroEmpregados(ParametrosWhere whereA, ParametrosWhere whereB,
		 ParametrosWhere whereC, Set<Integer>tiposAb83, Date dataInicial, Date dataFinal, boolean incluirDemitidos) throws BancoDadosException { 	

// When incluirDemitidos is false, only workers with no ab83dtres are kept.
String strDemitido = incluirDemitidos ? "" : "AND ab83dtres IS NULL "; 		
 Session session = null;  
 try {  
 	session = this.openSession();  
 	Query query = session
 			.createQuery("SELECT ab831trab, ab831nome, ab831dtnasc, ab19descr "
 					+ "FROM Ab831 INNER JOIN Ab83 ON ab83id = ab831trab INNER JOIN Ab20 ON ab20id = ab83cc INNER JOIN Ab98 ON ab98id = ab83cargo "
 					+ "LEFT JOIN Ab19 ON ab19id = ab831parentesco "
 					+ "WHERE ab83tipo IN (:tiposAb83) AND ab83dtadmis BETWEEN :dataInicial AND :dataFinal " + strDemitido 
 					+ whereA.getWhere("AND") + whereB.getWhere("AND") + whereC.getWhere("AND") + getWherePadrao("AND",Ab83.class) + "ORDER BY ab83codigo");
 	query.setParametro("tiposAb83", tiposAb83);
 	query.setParametro("dataInicial", dataInicial);
 	query.setParametro("dataFinal", dataFinal);
 	query.setParametrosWhere(whereA);
 	query.setParametrosWhere(whereB);
 	query.setParametrosWhere(whereC);			
	return query;	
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
 * @param   tiposAb83 tipos de trabalhador para filtro
 * @param   situacao - "0", Trabalhadores Ativos, "3", Trabalhadores Desligados
 * @param   salarioFamilia
 * @param   ir
 * @return  consulta a ser executada
 * @throws  BancoDadosException
 *
 */       
public Query getDadosAb831sByTermoResponsabilidadeSF(ParametrosWhere whereA, ParametrosWhere whereB,
		 ParametrosWhere whereC, ParametrosWhere whereD, Set<Integer> tiposAb83, int situacao, boolean salarioFamilia, boolean ir) throws BancoDadosException { 	

// As in getDadosAb831sByImpressaoDocumentos, situacao values other than 0 and 3 give no filter. A
// false flag drops its condition instead of requiring 0.
String strSituacao = situacao == 0 ? "AND ab83dtres IS NULL " : situacao == 3 ? "AND ab83dtres IS NOT NULL " : "";
String strSalFam = salarioFamilia ? "AND ab831salfam = 1 " : "";
String strIR = ir ? "AND ab831ir = 1 " : "";
 Session session = null;  
 try {  
 	session = this.openSession();  
 	Query query = session
 			.createQuery("SELECT ab831trab, ab831nome, ab19codigo, ab19descr, ab831dtnasc, ab831cpf "
 					+ "FROM Ab831 INNER JOIN Ab83 ON ab83id = ab831trab INNER JOIN Ab20 ON ab20id = ab83cc INNER JOIN Ab98 ON ab98id = ab83cargo "
 					+ "LEFT JOIN Ab19 ON ab19id = ab831parentesco "
 					+ "WHERE ab83tipo IN (:tiposAb83) " + strSituacao + strSalFam + strIR
 					+ whereA.getWhere("AND") + whereB.getWhere("AND") + whereC.getWhere("AND") + whereD.getWhere("AND") + getWherePadrao("AND",Ab83.class) + "ORDER BY ab83codigo");
 	query.setParametro("tiposAb83", tiposAb83);
 	query.setParametrosWhere(whereA);
 	query.setParametrosWhere(whereB);
 	query.setParametrosWhere(whereC);			
 	query.setParametrosWhere(whereD);			
	return query;	
 } finally {  
 	closeSession(session);  
 }  
}


}
