/*
 * Saves rows edited elsewhere into four kinds of child records of Ea012 (Ea0121, Ea0122, Ea0123
 * and Ea0129). Each public method takes a MultiMap read by row index from 0 to size-1 and opens
 * one transaction. It rejects an empty map, then for each row loads the record with the given id,
 * or creates a new one linked to the Ea012 with the given id, copies the row's fields in and saves
 * it. The whole batch commits together, and any exception, including a cancel or a validation
 * error, rolls everything back, rethrows and closes the session. gravarAjustesApuracao also passes
 * each distinct Ea01 through Ea01BO before the commit.
 */
package sam.business.srf;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import sam.business.scv.Ea01BO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea0121DAO;
import sam.dao.srf.Ea0122DAO;
import sam.dao.srf.Ea0123DAO;
import sam.dao.srf.Ea0129DAO;
import sam.dao.srf.Ea012DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea40DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import cadastro.Ab19;
import cadastro.Ab50;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea0121;
import sam.vo.srf.Ea0122;
import sam.vo.srf.Ea0123;
import sam.vo.srf.Ea0129;

public class SRF0103BO extends ProcessoMultitec{
	
	/**
	 * These fields are used only by executarManipularDocumento; gravarProcessos uses its own local
	 * DAO with the same name.
	 */
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea01BO ea01Bo = ProcessoMultitec.factory.getEa01BO();

	/**
	 * Each row needs the keys ea01id, ea012id, ea0121id (null for a new record), ea40id and obs2.
	 */
	public void gravarProcessos(MultiMap map) throws ThreadCanceladaException, ValidacaoException, Exception{
		Transaction trans = null;
		try{

			Ea01DAO ea01Dao  = RootDAO.factory.getEa01DAO();
			Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
			Ea0121DAO ea0121Dao = RootDAO.factory.getEa0121DAO();
			Ea40DAO ea40Dao = RootDAO.factory.getEa40DAO();

			trans = super.openTransaction();
			trans.beginTransaction();

			Long ea01id;
			Long ea012id;
			Long ea0121id;
			Long ea40id;
			String obs2;
			
			Ea0121 ea0121;

			super.setMensagem("Gravando Processos");
			
			// The check runs after the transaction is opened, so this exception also goes through
			// the rollback and the session close.
			if(map==null || map.size()<=0){
				throw new ValidacaoException("Nenhum processo foi gravado.");
			}
			
			// Cancellation is checked before each row, and rows already saved in this call are
			// rolled back with the rest.
			for(int i=0; i<map.size(); i++){
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				ea01id = map.getValorLong(i, "ea01id");
				ea012id = map.getValorLong(i, "ea012id");
				ea0121id = map.getValorLong(i, "ea0121id");
				ea40id = map.getValorLong(i, "ea40id");
				obs2 = map.getValorString(i, "obs2");		
				ea0121 = null;
				
				// obs2 is written to the Ea01 for every row, so when several rows share an ea01id,
				// the last row's text remains.
				ea01Dao.updateObs2ById(ea01id, obs2);
				
				// An existing record keeps its current Ea012; only a new record is linked, using
				// the ea012id of the row.
				if(ea0121id!=null){
					ea0121 = ea0121Dao.get(ea0121id);
				}else{
					ea0121 = new Ea0121();
					ea0121.setEa012(ea012Dao.load(ea012id));
				}

				// The Ea40 link is set whether the record is new or existing.
				ea0121.setEa40(ea40Dao.load(ea40id));
				ea0121Dao.saveOrUpdate(ea0121);
			}

			RootDAO.commit(trans);

		}catch(Exception ex){
			RootDAO.rollback(trans);
			throw ex;
		}finally{
			RootDAO.closeSession(trans);
		}
	}

	/**
	 * Each row needs the keys ea012id, ea0122id (null for a new record), tipo, ufBenef, numero,
	 * autenticacaoBancaria, valor, vencimento and pagamento.
	 */
	public void gravarArrecadacoes(MultiMap map) throws ThreadCanceladaException, ValidacaoException, Exception{
		Transaction trans = null;
		try{
			Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
			Ea0122DAO ea0122Dao = RootDAO.factory.getEa0122DAO();

			trans = super.openTransaction();
			trans.beginTransaction();

			Long ea012id;
			Long ea0122id;
			Integer tipo;
			String ufBenef;
			String numero;
			String autenticacaoBancaria;
			Decimal valor;
			Date vencimento;
			Date pagamento;
			
			Ea0122 ea0122;

			super.setMensagem("Gravando Arrecadações");

			if(map==null || map.size()<=0){
				throw new ValidacaoException("Nenhuma arrecadação foi gravada.");
			}
			
			for(int i=0; i<map.size(); i++){
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				ea012id = map.getValorLong(i, "ea012id");
				ea0122id = map.getValorLong(i, "ea0122id");
				tipo = map.getValorInteger(i, "tipo");
				ufBenef = map.getValorString(i, "ufBenef");
				numero = map.getValorString(i, "numero");
				autenticacaoBancaria = map.getValorString(i, "autenticacaoBancaria");
				valor = map.getValorDecimal(i, "valor");
				vencimento = map.getValorDate(i, "vencimento");
				pagamento = map.getValorDate(i, "pagamento");
				ea0122 = null;
				
				if(ea0122id!=null){
					ea0122 = ea0122Dao.get(ea0122id);
				}else{
					ea0122 = new Ea0122();
					ea0122.setEa012(ea012Dao.load(ea012id));
				}

				// Every field is overwritten from the row, so a value missing from the row is
				// saved as null on an existing record.
				ea0122.setEa0122tipo(tipo);
				ea0122.setEa0122uf(ufBenef);
				ea0122.setEa0122num(numero);
				ea0122.setEa0122autbanc(autenticacaoBancaria);
				ea0122.setEa0122valor(valor);
				ea0122.setEa0122dtvcto(vencimento);
				ea0122.setEa0122dtpgto(pagamento);
				ea0122Dao.saveOrUpdate(ea0122);
			}

			RootDAO.commit(trans);

		}catch(Exception ex){
			RootDAO.rollback(trans);
			throw ex;
		}finally{
			RootDAO.closeSession(trans);
		}
	}

	/**
	 * Each row needs the keys ea012id, ea0123id (null for a new record), codajuste, item, descr,
	 * bc, txicms, icms, outros, obs and obsComplem.
	 */
	public void gravarAjustesFiscais(MultiMap map) throws ThreadCanceladaException, ValidacaoException, Exception{
		Transaction trans = null;
		try{

			Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
			Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
			Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
			Ea0123DAO ea0123Dao = RootDAO.factory.getEa0123DAO();

			trans = super.openTransaction();
			trans.beginTransaction();

			Long ea012id;
			Long ea0123id;
			Ab19 codAjuste;
			Ab50 item;
			String descr;
			Decimal base;
			Decimal txicms;
			Decimal icms;
			Decimal outros;
			String obs;
			String obsComplem;
			
			Ea0123 ea0123;

			super.setMensagem("Gravando Ajustes Fiscais");
			
			if(map==null || map.size()<=0){
				throw new ValidacaoException("Nenhum ajuste fiscal foi gravado.");
			}
			
			for(int i=0; i<map.size(); i++){
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				ea012id = map.getValorLong(i, "ea012id");
				ea0123id = map.getValorLong(i, "ea0123id");
				// The adjustment code and the item are loaded from their ids for every row, with
				// no null check, unlike gravarAjustesApuracao.
				codAjuste = ab19Dao.load(map.getValorLong(i, "codajuste"));
				item = ab50Dao.load(map.getValorLong(i, "item"));
				descr = map.getValorString(i, "descr");
				base = map.getValorDecimal(i, "bc");
				txicms = map.getValorDecimal(i, "txicms");
				icms = map.getValorDecimal(i, "icms");
				outros = map.getValorDecimal(i, "outros");
				obs = map.getValorString(i, "obs");
				obsComplem = map.getValorString(i, "obsComplem");
				ea0123 = null;
				
				if(ea0123id!=null){
					ea0123 = ea0123Dao.get(ea0123id);
				}else{
					ea0123 = new Ea0123();
					ea0123.setEa012(ea012Dao.load(ea012id));
				}

				ea0123.setAb19(codAjuste);
				ea0123.setAb50(item);
				ea0123.setEa0123descr(descr);
				ea0123.setEa0123bc(base);
				ea0123.setEa0123txicms(txicms);
				ea0123.setEa0123icms(icms);
				ea0123.setEa0123outros(outros);
				ea0123.setEa0123obs(obs);
				ea0123.setEa0123obscomplem(obsComplem);
				ea0123Dao.saveOrUpdate(ea0123);
			}

			RootDAO.commit(trans);

		}catch(Exception ex){
			RootDAO.rollback(trans);
			throw ex;
		}finally{
			RootDAO.closeSession(trans);
		}
	}

	/**
	 * Each row also carries ea01id, and every distinct document found that way is reprocessed
	 * after all adjustments are saved.
	 */
	public void gravarAjustesApuracao(MultiMap map) throws ThreadCanceladaException, ValidacaoException, Exception{
		Transaction trans = null;
		try{

			Ab19DAO ab19Dao  = RootDAO.factory.getAb19DAO();
			Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
			Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
			Ea0129DAO ea0129Dao = RootDAO.factory.getEa0129DAO();

			trans = super.openTransaction();
			trans.beginTransaction();

			Long ea01id;
			Long ea012id;
			Long ea0129id;
			Ab19 codajuste;
			Long long_item;
			Ab50 item;
			Integer tipo;
			String descr;
			Decimal valor;
			String numda;
			String numproc;
			Integer proc;
			String descrproc;
			
			Ea0129 ea0129;

			super.setMensagem("Gravando Ajustes Apuração");
			// A set, so a document referenced by several adjustment rows is reprocessed only once.
			Set<Long> set = new HashSet<Long>();
			
			if(map==null || map.size()<=0){
				throw new ValidacaoException("Nenhum ajuste de apuração foi gravado.");
			}
			
			for(int i=0; i<map.size(); i++){
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				
				ea01id = map.getValorLong(i, "ea01id");
				set.add(ea01id);
				ea012id = map.getValorLong(i, "ea012id");
				ea0129id = map.getValorLong(i, "ea0129id");
				codajuste = ab19Dao.load(map.getValorLong(i, "codajuste"));
				long_item = map.getValorLong(i, "item");
				item = null;
				// The item is optional here; a null id sets Ab50 to null and clears the item on an
				// existing record.
				if (long_item != null)
					item = ab50Dao.load(long_item);
				tipo = map.getValorInteger(i, "tipo");
				descr = map.getValorString(i, "descr");
				valor = map.getValorDecimal(i, "valor");
				numda = map.getValorString(i, "numda");
				numproc = map.getValorString(i, "numproc");
				proc = map.getValorInteger(i, "proc");
				descrproc = map.getValorString(i, "descrproc");
				ea0129 = null;
				
				if(ea0129id!=null){
					ea0129 = ea0129Dao.get(ea0129id);
				}else{
					ea0129 = new Ea0129();
					ea0129.setEa012(ea012Dao.load(ea012id));
				}

				ea0129.setAb19(codajuste);
				ea0129.setAb50(item);
				ea0129.setEa0129tipo(tipo);
				ea0129.setEa0129descr(descr);
				ea0129.setEa0129valor(valor);
				ea0129.setEa0129numda(numda);
				ea0129.setEa0129numproc(numproc);
				ea0129.setEa0129proc(proc);
				ea0129.setEa0129descrproc(descrproc);
				ea0129Dao.saveOrUpdate(ea0129);
			}
			// This runs inside the same transaction before the commit, so a failure while
			// reprocessing also rolls back the saved adjustments.
			if (set != null && set.size() > 0)
				executarManipularDocumento(set);

			RootDAO.commit(trans);

		}catch(Exception ex){
			RootDAO.rollback(trans);
			throw ex;
		}finally{
			RootDAO.closeSession(trans);
		}
	}
	
	/**
	 * Reloads each document through the field DAO, runs it through Ea01BO.manipularDocumento with
	 * fixed arguments tagged "SRF0103", and saves it. It runs in the caller's open transaction.
	 */
	private void executarManipularDocumento(Set<Long> set) throws Exception{
		if (set != null && set.size() > 0){
			for (Long id : set){
				Ea01 doc = ea01Dao.get(id, false);
				ea01Bo.manipularDocumento(doc, false, "SRF0103", 1, 0, "i", 0);
				ea01Dao.saveOrUpdate(doc);
			}	
		}
	}
}
