/*
 * Creates, approves, closes, deletes and prints inspection sheets (Bb10) together with their child
 * rows: Bb101 spec rows, Bb102 destination rows and Bb103 approval rows. Sheets are built either
 * from Bc02 launches or from Ba111 sub-documents; sample and tolerance sizes come from item
 * percentages or from Ab51/Aa551 quantity tables. Approval marks Bb103 rows with a date and sets
 * the sheet's overall approval date once no row is pending. Closing a sheet tied to a Bc02 turns
 * the caller's destination rows into stock transfer launches through Bc02BO. Every mutating method
 * opens its own transaction, rolls back and rethrows on any exception and closes the session in
 * finally; several of them call another such method inside their own transaction.
 */
package sam.business.scq;

import java.io.File;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.business.sce.Bc02BO;
import sam.dao.cas.Aa29DAO;
import sam.dao.cas.Aa30DAO;
import sam.dao.cas.Aa551DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab509DAO;
import sam.dao.cgs.Ab51DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.scq.Bb101DAO;
import sam.dao.scq.Bb102DAO;
import sam.dao.scq.Bb103DAO;
import sam.dao.scq.Bb10DAO;
import sam.dao.spp.Ba111DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.MultiMap;
import sam.orm.Query;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa29;
import sam.vo.cadastro.Aa291;
import sam.vo.cadastro.Aa30;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab50;
import cadastro.Ab509;
import cadastro.Ab54;
import cadastro.Ab59;
import sam.vo.sce.Bc02;
import sam.vo.scq.Bb10;
import sam.vo.scq.Bb101;
import sam.vo.scq.Bb102;
import sam.vo.scq.Bb103;
import sam.vo.batch.Ba111;

/**
 * Extends ProcessoMultitec, from which it uses openTransaction, setMensagem, isCancelado,
 * getVariaveisDoSistema, getControleThread and the factory that supplies Bc02BO.
 */
public class SCQBO extends ProcessoMultitec {
	/**
	 * Each DAO is taken once from RootDAO.factory when the instance is built and shared by all
	 * methods of that instance.
	 */
	private final Bb10DAO bb10Dao = RootDAO.factory.getBb10DAO();
	private final Bb101DAO bb101Dao = RootDAO.factory.getBb101DAO();
	private final Bb102DAO bb102Dao = RootDAO.factory.getBb102DAO();
	private final Bb103DAO bb103Dao = RootDAO.factory.getBb103DAO();
	private final Aa30DAO aa30Dao = RootDAO.factory.getAa30DAO();
	private final Aa551DAO aa551Dao = RootDAO.factory.getAa551DAO();
	private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private final Ab51DAO ab51Dao = RootDAO.factory.getAb51DAO();
	private final Ab509DAO ab509Dao = RootDAO.factory.getAb509DAO();
	private final Bc02DAO bc02Dao = RootDAO.factory.getBc02DAO();
	private final Ab15DAO ab15Dao = RootDAO.factory.getAb15DAO();
	private final Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private final Aa29DAO aa29Dao = RootDAO.factory.getAa29DAO();
	private final Ba111DAO ba111Dao = RootDAO.factory.getBa111DAO();
	
	/**
	 * Records the approval of one sheet: the approval row held by aa30 is handed over to
	 * aa30Aprovador and dated now, then the sheet's overall approval date is recomputed from all
	 * its approval rows.
	 */
	public void aprovarFichaInspecao(Bb10 bb10, Aa30 aa30, Aa30 aa30Aprovador)
			throws ThreadCanceladaException, Exception {
				Transaction transaction = null;
				try{
					transaction = openTransaction();
					transaction.beginTransaction();
					// When someone approves in another user's place, the approver's own row for
					// this sheet is deleted first, so the sheet does not end up with two rows for
					// the approver after aa30's row is reassigned below.
					if (!aa30.equals(aa30Aprovador)){
						Bb103 bb103 = this.bb103Dao.findByUniqueKey(bb10.getBb10id(), aa30Aprovador.getAa30id());
						if (bb103 != null) this.bb103Dao.delete(bb103);
					}
					super.setMensagem("Aprovando Ficha de Inspeção - Usuário: " + aa30Aprovador.getAa30user());
					// If aa30 has no row for this sheet nothing is dated, but the overall check
					// below still runs.
					Bb103 bb103 = this.bb103Dao.findByUniqueKey(bb10.getBb10id(), aa30.getAa30id());
					if (bb103 != null){
						bb103.setBb10(bb10);
						bb103.setAa30(aa30Aprovador);
						bb103.setBb103data(new Date());
						this.bb103Dao.saveOrUpdate(bb103);
					}
					// The sheet is read again by id so the check sees the approval rows as changed
					// above, not the caller's copy.
					Bb10 bb10Atual = this.bb10Dao.get(bb10.getBb10id());
					super.setMensagem("Verificando totalidade de aprovação da Ficha de Inspeção.");
					Date date = null;
					// Keeps the latest approval date, but stops with null at the first row without
					// a date. Rows dated D1, D3, D2 give D3; rows D1 then an undated row give
					// null. With no rows at all the date stays null.
					if ((bb10Atual.getBb103s() != null) && (bb10Atual.getBb103s().size() > 0))
						for (Iterator iterator = bb10Atual.getBb103s().iterator(); iterator.hasNext();){
							Bb103 bb103Item = (Bb103)iterator.next();
							// Se houver algum item nao aprovado
							// Data de aprovação principal sera nula
							if (bb103Item.getBb103data() == null){
								date = null;
								break;
							}
							// Define a primeira data de aprovação encontrada
							if (date == null){
								date = bb103Item.getBb103data();
							// Define a maior data de aprovação
							}else{
								if (bb103Item.getBb103data().compareTo(date) > 0)
									date = bb103Item.getBb103data();
							}								
						}
					// The overall date is only set here, never cleared; a pending row just leaves
					// the old value in place.
					if (date != null){
						bb10Atual.setBb10dtaprovdata(date);
						this.bb10Dao.saveOrUpdate(bb10Atual);
					}
					transaction.commit();
				} catch (Exception ex) {
					RootDAO.rollback(transaction);
					throw ex;
				} finally {
					RootDAO.closeSession(transaction);
				}
			}
	
	/**
	 * Applies a batch of status decisions. Each MultiMap row must carry bb10id, status and
	 * justificativa; an empty or null map only commits an empty transaction.
	 */
	public void aprovarFichasInspecao(MultiMap map, Aa30 aa30, Aa30 aa30Aprovador)
			throws Exception, ValidacaoException, ThreadCanceladaException {				
		Transaction transaction = null;
		try{			
			transaction = openTransaction();
			transaction.beginTransaction();
			if ((map != null) && (map.size() > 0))
				for (int i = 0; i < map.size(); i++){
					Long bb10id = map.getValorLong(i, "bb10id");
					Integer bb10status = map.getValorInteger(i, "status");
					String justificativa = map.getValorString(i, "justificativa");
					Bb10 bb10 = this.bb10Dao.get(bb10id, false);
					bb10.setBb10status(bb10status);
					// A non-empty justification is appended on a new line to the existing text, so
					// an old "A" plus a new "B" gives "A\nB"; an empty one leaves the text as it
					// is.
					if ((justificativa != null) && (justificativa.length() > 0)){
						String bb10just = bb10.getBb10just();
						if ((bb10just != null) && (bb10just.length() > 0)) 
							bb10just += "\n" + justificativa;
						else 
							bb10just = justificativa;
						bb10.setBb10just(bb10just);
					}
					this.bb10Dao.saveOrUpdate(bb10);
					// The sheet is saved before the approval call, which opens its own transaction
					// and reloads the sheet to recompute the overall approval date.
					aprovarFichaInspecao(bb10, aa30, aa30Aprovador);
				}
			transaction.commit();
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw ex;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	
	/**
	 * Returns the listed sheets to the unapproved state: the overall approval date and every
	 * approval row's date are cleared, while the rows themselves stay, so each user becomes
	 * pending again.
	 */
	public void desaprovarFichasInspecao(List<Long> list) throws Exception, ValidacaoException,	ThreadCanceladaException {				
		Transaction transaction = null;
		try{			
			transaction = openTransaction();
			transaction.beginTransaction();
			if ((list != null) && (list.size() > 0))
				for (Iterator it = list.iterator(); it.hasNext();){
					Long bb10id = (Long)it.next();
					Bb10 bb10 = this.bb10Dao.get(bb10id, false);
					// Sheets without approval rows skip the clearing and are saved with their
					// approval date untouched.
					if ((bb10.getBb103s() != null) && (bb10.getBb103s().size() > 0)){						
						bb10.setBb10dtaprovdata(null);
						for (Iterator it2 = bb10.getBb103s().iterator(); it2.hasNext();){
							Bb103 bb103 = (Bb103)it2.next();
							bb103.setBb103data(null);
						}						
					}
					this.bb10Dao.saveOrUpdate(bb10);
				}
			transaction.commit();
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw ex;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
	
	/**
	 * Deletes every sheet matched by the number range, date range, Ab15 ids and extra WHERE
	 * clause. An empty match is reported as a ValidacaoException instead of a silent no-op.
	 */
	public void eliminarFichasInspecao(Integer ficha_ini, Integer ficha_fin, Date data_ini, Date data_fin, Integer[] ab15, ParametrosWhere where)		
								throws Exception, ValidacaoException, ThreadCanceladaException {
		Transaction transaction = null;
		try{
			transaction = openTransaction();
			transaction.beginTransaction();
			List list = this.bb10Dao.findIdsBetweenFichasAndNumeroAndItem(ficha_ini, ficha_fin, data_ini, data_fin, ab15, where);
			if ((list == null) || (list.size() == 0))
				throw new ValidacaoException("Nenhuma ficha de inspeção foi encontrada no filtro informado.");
			excluirFichasInspecao(list);
			transaction.commit();
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw ex;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
	
    /**
     * Deletes sheets by id together with their child rows. A null or empty list returns before any
     * transaction is opened.
     */
    public void excluirFichasInspecao(List<Long> list)
    		throws Exception, ValidacaoException {
        Transaction trans = null;
        try {
        	if ((list == null) || (list.size() == 0)) return;

        	trans = openTransaction();
        	trans.beginTransaction();
        	
        	// Exclusões dos dados normais
        	this.bb103Dao.deleteByIdsFichas(list);
        	this.bb102Dao.deleteByIdsFichas(list);
        	this.bb101Dao.deleteByIdsFichas(list);
        	this.bb10Dao.deleteByIds(list);
            
            trans.commit();
        } catch (Exception ex) {
            RootDAO.rollback(trans);
            throw ex;
        } finally {
            RootDAO.closeSession(trans);
        }
    }    

    /**
     * Deletes the sheet created from one Bc02 launch, if any; when the lookup finds no sheet the
     * transaction is committed with no change.
     */
    public void excluirFichasInspecaoByLctoSCE(Long bc02id)
    		throws Exception, ValidacaoException {
        Transaction transaction = null;
        try {
        	transaction = openTransaction();
            transaction.beginTransaction();
            
            Long bb10id = this.bb10Dao.findIdByIdSCE(bc02id);
            if (bb10id != null){
            	List list = new ArrayList();
            	list.add(bb10id);
            	excluirFichasInspecao(list);
            }
            
            transaction.commit();
        } catch (Exception ex) {
            RootDAO.rollback(transaction);
            throw ex;
        } finally {
            RootDAO.closeSession(transaction);
        }
    }    

    /**
     * A null id returns quietly, while the list overload throws on an empty list.
     */
    public void incluirFichas(Long bc02id)
    		throws Exception, ValidacaoException, ThreadCanceladaException {
    	if (bc02id == null) return;
    	List list = new ArrayList();
    	list.add(bc02id);
    	incluirFichas(list);
    	
    }
    
    
    /**
     * Builds or refreshes one sheet per Bc02 launch id. Launch ids that do not load are skipped,
     * and launches with zero or negative quantity, an Ab509 marked with cq 0, or no sample at any
     * level produce no sheet. A missing spec set aborts the whole list.
     */
    public void incluirFichas(List<Long> list)
    		throws Exception, ValidacaoException, ThreadCanceladaException {
        Transaction transaction = null;
        try {
        	transaction = openTransaction();
            transaction.beginTransaction();

            // The empty check runs after the transaction is opened, so this exception passes
            // through rollback and close.
            if ((list == null) || (list.size() == 0))
                throw new ValidacaoException("Não há lançamentos para se criar fichas de inspeção da qualidade.");
            // Se AGRUPREPCONTROL for 1, reaproveita a ficha já criada com o mesmo item, documento,
            // entidade, status, local, lote e série.
            Decimal ab01Agrup = this.ab01Dao.findOneDecimalByCcp("AGRUPREPCONTROL", "SCQ");
            // Users with approval type FICHAINSPECAO are read once and reused; each new or
            // refreshed sheet gets one pending approval row per user.
            List usersQC = this.aa30Dao.findUserByAprovacao("FICHAINSPECAO");
            for (Iterator iterator = list.iterator(); iterator.hasNext();){
            	Long bc02id = (Long)iterator.next();
                Bc02 bc = this.bc02Dao.get(bc02id, false);                		
                if (bc != null){
                	Ab50 ab50 = bc.getAb50ByBc02item();
                	// Stays 0 unless an open sheet is reused, in which case it holds that sheet's
                	// quantity so the new launch is added to it.
                	Decimal qtFichaAberta = new Decimal(0);
            		Bb10 ficha = null;
                	if ((ab01Agrup != null) && (ab01Agrup.intValue() == 1)){
                		// The reuse key takes type and entity as null when the launch has none;
                		// Ab54 and Ab19 are read without a null check.
                		ficha = this.bb10Dao.findFichaCriadaByItemTipoNumEntidadeStatusLocalLoteSerie(ab50.getAb50id(), (bc.getAb15ByBc02tipo() != null ? bc.getAb15ByBc02tipo().getValorId() : null), bc.getBc02num(), (bc.getAb80ByBc02ent() != null ? bc.getAb80ByBc02ent().getValorId() : null), bc.getAb54().getValorId(), bc.getAb19().getValorId(), bc.getBc02lote(), bc.getBc02serie());
                        if (ficha != null) qtFichaAberta = ficha.getBb10qt();
                	}
                	// A new sheet starts with status 0 and copies the item's lote/serie setting.
                	if (ficha == null){
                		ficha = new Bb10();
                		ficha.setAb50(ab50);
                		ficha.setBc02(bc);
            			ficha.setBb10status(0);
            			ficha.setBb10loteserie(ab50.getAb50loteserie());
                	}
                	// Example: a reused sheet with 40 plus a launch of 10 gives 50; a launch of 0
                	// on a new sheet gives 0 and is skipped below.
                	Decimal qtLancamento = qtFichaAberta.sum(bc.getBc02qt());                	
                	if (qtLancamento.compareTo(0.0) <= 0) continue;
                	Decimal bb10qtamostra = new Decimal(0);
                	Decimal bb10qttolera = new Decimal(0);
                	// With a sample percentage on the item, quantity 200 and rate 5 give a sample
                	// of 200*5/100 = 10, and a tolerance rate of 20 gives 20*0.01*10 = 2.
                	// Otherwise the first row of the Ab51 item table is used, then the Aa551 table
                	// of the item's Aa55; if neither has a row, both stay 0.
                	if (ab50.getAb50txamostra().compareTo(0.0) > 0){
                		bb10qtamostra = qtLancamento.multiply(ab50.getAb50txamostra()).divide(100.0);
                		bb10qttolera = ab50.getAb50txtolera().multiply(new Decimal(0.01)).multiply(bb10qtamostra);
                	}else{
                		ListResultSet rs = this.ab51Dao.findByItemAndQuantidade(ab50.getAb50id(), qtLancamento);
                		if ((rs != null) && (rs.size() > 0)){
                			bb10qtamostra = rs.getDecimal(0, "ab51qtamostra");
                			bb10qttolera = rs.getDecimal(0, "ab51qttolera");
                		}else if (ab50.getAa55() != null){
                			ListResultSet rs2 = this.aa551Dao.findByAmostragemAndQuantidade(ab50.getAa55().getAa55id(), qtLancamento);
                			if ((rs2 != null) && (rs2.size() > 0)){
                				bb10qtamostra = rs2.getDecimal(0, "aa551qtamostra");
                				bb10qttolera = rs2.getDecimal(0, "aa551qttolera");
                			}
                		}
                	}
                	// Values are rounded to 6 decimals and then clamped so that tolerance <=
                	// sample <= quantity; a rate of 150 on quantity 10 gives 15, which is cut to
                	// 10.
                	bb10qtamostra = bb10qtamostra.round(6);
                	bb10qttolera = bb10qttolera.round(6);                	
                	// Garantindo a compatibilidade dos campos
                	if (bb10qtamostra.compareTo(qtLancamento) > 0) bb10qtamostra = qtLancamento;
                	if (bb10qttolera.compareTo(bb10qtamostra) > 0) bb10qttolera = bb10qtamostra;
                	ficha.setBb10qt(qtLancamento);
                	ficha.setBb10qtamostra(bb10qtamostra);
                	ficha.setBb10qttolera(bb10qttolera);
                	Aa29 aa29 = null;
                	Vector vecAb509 = null;
                	Ab509 ab509 = null;
                	// With an entity on the launch, the entity-specific Ab509 is tried first, then
                	// the generic one; without an entity only the no-entity lookup is used.
                	if (bc.getAb80ByBc02ent() != null){
                		ab509 = this.ab509Dao.findByComEntidadeExclusiva(ab50.getAb50id(), bc.getAb80ByBc02ent().getAb80id());
                		if (ab509 == null) ab509 = this.ab509Dao.findByComEntidadeGenerica(ab50.getAb50id());                		
                	}else
                		ab509 = this.ab509Dao.findBySemEntidade(ab50.getAb50id());
                	if (ab509 != null){
                		// An Ab509 with cq 0 skips this launch before any spec or approval row is
                		// built.
                		if (ab509.getAb509cq().equals(0)) continue;
                		aa29 = ab509.getAa29();
                	}                	
                	// Thrown inside the loop, so sheets already saved for earlier launches in this
                	// call are rolled back with the rest.
                	if (aa29 == null)
                	   throw new ValidacaoException("Item " + ab50.getAb50codigo() + " não possui especificações ou não encontradas.\nNecessário para se criar ficha de inspeção na qualidade.");
                	else{
	                	if ((aa29.getAa291s() != null) && (aa29.getAa291s().size() != 0)){
	                		// Stays true until some spec row gets a positive sample from its own
	                		// Aa55 table; spec rows without Aa55 get sample and tolerance 0.
	                		boolean flagGeraFichaEspeciVazia = true;
	                		List bb101sNovos = new ArrayList();
	                		for (Iterator it = aa29.getAa291s().iterator(); it.hasNext();){
	                			Aa291 aa291 = (Aa291)it.next();                			
	                			Bb101 bb101 = new Bb101();
	                			bb101.setAa291(aa291);
	                			bb101.setBb101qtconf(new Decimal(0));
	                			bb101.setBb101qtnconf(new Decimal(0));
	                			bb101.setBb101status(0);
	                			Decimal bb101qtamostra = new Decimal(0);
	                			Decimal bb101qttolera = new Decimal(0);
	                			if (aa291.getAa55() != null){
	                				ListResultSet rs = this.aa551Dao.findByAmostragemAndQuantidade(aa291.getAa55().getAa55id(), qtLancamento);
	                				if ((rs != null) && (rs.size() > 0)){
	                    				bb101qtamostra = rs.getDecimal(0, "aa551qtamostra");
	                    				bb101qttolera = rs.getDecimal(0, "aa551qttolera");
	            					}
	                			}
	                			if (bb101qtamostra.compareTo(0.0) > 0){
	                				flagGeraFichaEspeciVazia = false;
	                			}
	                			bb101.setBb101qtamostra(bb101qtamostra);
	                			bb101.setBb101qttolera(bb101qttolera);	                			
	                			bb101sNovos.add(bb101);
	                		}
	                		// A launch is skipped only when the sheet-level sample is 0 and no
	                		// spec row has a sample either, leaving nothing to inspect.
	                		if ((bb10qtamostra.compareTo(0.0) == 0) && (flagGeraFichaEspeciVazia)) continue;
	                		// A reused sheet keeps its id, so its old spec and approval rows are cleared
	                		// and saved before the new ones built above are added; they would otherwise
	                		// be added to the stale ones.
	                		if (ficha.getBb10id() != null){
	                			if (ficha.getBb101s() != null)
	                				ficha.getBb101s().clear();
	                			if (ficha.getBb103s() != null)
	                				ficha.getBb103s().clear();
	                			this.bb10Dao.saveOrUpdate(ficha);
	                		}
	                		for (Iterator itNovos = bb101sNovos.iterator(); itNovos.hasNext();)
	                			ficha.addToBb101s((Bb101)itNovos.next());
	                		// Prepara lista de Aprovação da Ficha de Inspeção se não houver nenhum usuário
	                		// ira direto para o Lançamento de liberação da Ficha de Inspeção
	                        if ((usersQC != null) && (usersQC.size() > 0)){
	                        	for (Iterator iterator2 = usersQC.iterator(); iterator2.hasNext();){
	                        		Aa30 aa30 = (Aa30)iterator2.next();
	                        		Bb103 bb103 = new Bb103();
	                        		bb103.setAa30(aa30);
	                        		ficha.addToBb103s(bb103);
	            				}                        		
	                        }else{
	                        	// With no approver users configured, the sheet counts as approved
	                        	// at creation.
	                        	ficha.setBb10dtaprovdata(new Date());
	                        }
	                		ficha.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(ficha.getNomeEmpCentralizadora()));
	                		
	                		ficha.setBb10du(MetodosDiversos.getDataUsrUltimaAlteracao());
	                		ficha.setBb10nv(getVariaveisDoSistema().getUsuarioLogado().getAa30nivelacesso());
	                		
	                		// Date and number are assigned on every save, so a reused sheet also
	                		// receives a fresh date and the number returned by findUltimoNumLcto.
	                		ficha.setBb10data(new Date());
	                		ficha.setBb10num(this.bb10Dao.findUltimoNumLcto());
	                		this.bb10Dao.saveOrUpdate(ficha);
	                	}else{
	                		// A spec set with no Aa291 rows is treated the same as a missing one
	                		// and aborts the list.
	                		throw new ValidacaoException("Item " + ab50.getAb50codigo() + " não possui especificações ou não encontradas.\nNecessário para se criar ficha de inspeção na qualidade.");
	                	}
                	}	                  	
                }
            }
            transaction.commit();
        } catch (Exception ex) {
            RootDAO.rollback(transaction);
            throw ex;
        } finally {
            RootDAO.closeSession(transaction);
        }
    }
    
    /**
     * Creates one new sheet per MultiMap row, keyed by ba111id, qtdeASerConsiderada and aa29id.
     * Unlike incluirFichas, the quantity and spec set come from the caller, no existing sheet is
     * reused and no Ab509 lookup is made. The empty check runs before the transaction is opened.
     */
    public void incluirFichasBySubDocumentosSPP(MultiMap map)
		throws Exception, ValidacaoException, ThreadCanceladaException {
		Transaction transaction = null;
		try {
			if ((map == null) || (map.size() == 0))
				throw new ValidacaoException("Não há sub-documentos para se criar fichas de inspeção da qualidade.");
			transaction = openTransaction();
	        transaction.beginTransaction();

			List usersQC = this.aa30Dao.findUserByAprovacao("FICHAINSPECAO");
			
			for (int i=0; i<map.size(); i++){
				Long ba111id = map.getValorLong(i,"ba111id");
				Decimal qtdeASerConsiderada = map.getValorDecimal(i,"qtdeASerConsiderada");
				Long aa29id = map.getValorLong(i,"aa29id");
									
				Ba111 ba111 = this.ba111Dao.get(ba111id, false);									
				Ab50 ab50 = ba111.getAb50();															
				// The spec set is read by the id the caller gave, and its absence is only checked
				// after the sample has been sized.
				Aa29 aa29 = this.aa29Dao.get(aa29id, false);
				Bb10 ficha = new Bb10();
				ficha.setAb50(ab50);
				ficha.setBa111(ba111);
				ficha.setBb10status(0);
				ficha.setBb10loteserie(ab50.getAb50loteserie());
            	            	
            	Decimal qtLancamento = qtdeASerConsiderada;                	
               	// The caller's quantity is used alone, with no reused sheet to add to; zero or
               	// negative rows are skipped.
               	if (qtLancamento.compareTo(0.0) <= 0) continue;
               	Decimal bb10qtamostra = new Decimal(0);
               	Decimal bb10qttolera = new Decimal(0);
               	// Same sizing as in incluirFichas: item percentage first, then the first Ab51 row,
               	// then the first Aa551 row of the item's Aa55, then 0.
               	if (ab50.getAb50txamostra().compareTo(0.0) > 0){
               		bb10qtamostra = qtLancamento.multiply(ab50.getAb50txamostra()).divide(100.0);
               		bb10qttolera = ab50.getAb50txtolera().multiply(new Decimal(0.01)).multiply(bb10qtamostra);
               	}else{
               		ListResultSet rs = this.ab51Dao.findByItemAndQuantidade(ab50.getAb50id(), qtLancamento);
               		if ((rs != null) && (rs.size() > 0)){
               			bb10qtamostra = rs.getDecimal(0, "ab51qtamostra");
               			bb10qttolera = rs.getDecimal(0, "ab51qttolera");
               		}else if (ab50.getAa55() != null){
               			ListResultSet rs2 = this.aa551Dao.findByAmostragemAndQuantidade(ab50.getAa55().getAa55id(), qtLancamento);
               			if ((rs2 != null) && (rs2.size() > 0)){
               				bb10qtamostra = rs2.getDecimal(0, "aa551qtamostra");
               				bb10qttolera = rs2.getDecimal(0, "aa551qttolera");
               			}
               		}
               	}
               	bb10qtamostra = bb10qtamostra.round(6);
               	bb10qttolera = bb10qttolera.round(6);                	
               	// Garantindo a compatibilidade dos campos
               	if (bb10qtamostra.compareTo(qtLancamento) > 0) bb10qtamostra = qtLancamento;
               	if (bb10qttolera.compareTo(bb10qtamostra) > 0) bb10qttolera = bb10qtamostra;
               	ficha.setBb10qt(qtLancamento);
               	ficha.setBb10qtamostra(bb10qtamostra);
               	ficha.setBb10qttolera(bb10qttolera);
               	                	                
               	if (aa29 == null)
               	   throw new ValidacaoException("Item " + ab50.getAb50codigo() + " não possui especificações para Subdocumentos SPP ou não encontradas.\nNecessário para se criar ficha de inspeção na qualidade.");
               	else{
               		if ((aa29.getAa291s() != null) && (aa29.getAa291s().size() != 0)){
                		// Spec rows are added straight to the new sheet; when the row is skipped
                		// below, the sheet is never saved, so those rows are dropped with it.
                		boolean flagGeraFichaEspeciVazia = true;
                		for (Iterator it = aa29.getAa291s().iterator(); it.hasNext();){
                			Aa291 aa291 = (Aa291)it.next();                			
                			Bb101 bb101 = new Bb101();
                			bb101.setAa291(aa291);
                			bb101.setBb101qtconf(new Decimal(0));
                			bb101.setBb101qtnconf(new Decimal(0));
                			bb101.setBb101status(0);
                			Decimal bb101qtamostra = new Decimal(0);
                			Decimal bb101qttolera = new Decimal(0);
                			if (aa291.getAa55() != null){
                				ListResultSet rs = this.aa551Dao.findByAmostragemAndQuantidade(aa291.getAa55().getAa55id(), qtLancamento);
                				if ((rs != null) && (rs.size() > 0)){
                    				bb101qtamostra = rs.getDecimal(0, "aa551qtamostra");
                    				bb101qttolera = rs.getDecimal(0, "aa551qttolera");
            					}
                			}
                			if (bb101qtamostra.compareTo(0.0) > 0){
                				flagGeraFichaEspeciVazia = false;
                			}
                			bb101.setBb101qtamostra(bb101qtamostra);
                			bb101.setBb101qttolera(bb101qttolera);	                			
                			ficha.addToBb101s(bb101);
                		}
                		// Same rule as incluirFichas: skipped when neither the sheet nor any spec
                		// row has a sample.
                		if ((bb10qtamostra.compareTo(0.0) == 0) && (flagGeraFichaEspeciVazia)) continue;
                		// Prepara lista de Aprovação da Ficha de Inspeção se não houver nenhum usuário
                		// ira direto para o Lançamento de liberação da Ficha de Inspeção
                        if ((usersQC != null) && (usersQC.size() > 0)){
                        	for (Iterator iterator2 = usersQC.iterator(); iterator2.hasNext();){
                        		Aa30 aa30 = (Aa30)iterator2.next();
                        		Bb103 bb103 = new Bb103();
                        		bb103.setAa30(aa30);
                        		ficha.addToBb103s(bb103);
            				}                        		
                        }else{
                        	ficha.setBb10dtaprovdata(new Date());
                        }
                		ficha.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(ficha.getNomeEmpCentralizadora()));
                		
                		ficha.setBb10du(MetodosDiversos.getDataUsrUltimaAlteracao());
                		ficha.setBb10nv(getVariaveisDoSistema().getUsuarioLogado().getAa30nivelacesso());
                		
                		ficha.setBb10data(new Date());
                		// Each saved sheet takes the number returned by findUltimoNumLcto and the
                		// current date.
                		ficha.setBb10num(this.bb10Dao.findUltimoNumLcto());
                		this.bb10Dao.saveOrUpdate(ficha);
                	}else{
                		throw new ValidacaoException("Item " + ab50.getAb50codigo() + " não possui especificações para Subdocumentos SPP ou não encontradas.\nNecessário para se criar ficha de inspeção na qualidade.");	                		
                	}
               	}
			}				
			
			
			transaction.commit();
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw ex;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

    /**
     * Saves inspection results for one sheet. Each given Bb101 row is saved, and only when the
     * list is non-empty is the sheet updated with the status, the justification (replaced, not
     * appended), the logged user and the current date and time.
     */
    public void gravarEspecificacoes(Bb10 bb10, List<Bb101> especificacoes, int status, String justificativa)
    		throws Exception, ValidacaoException, ThreadCanceladaException {
        Transaction transaction = null;
        try {
        	// Parameter APROVFICHAVALIDLCTO is read before the transaction is opened; a missing
        	// value behaves like anything other than 1.
        	Decimal validaLcto = this.ab01Dao.findOneDecimalByCcp("APROVFICHAVALIDLCTO", "SCQ");
        	transaction = openTransaction();
            transaction.beginTransaction();
            
            if ((especificacoes != null) && (especificacoes.size() > 0)){
            	for (Iterator it = especificacoes.iterator(); it.hasNext();){
            		Bb101 bb101 = (Bb101)it.next();
            		this.bb101Dao.saveOrUpdate(bb101);
            	}            		
            	bb10.setBb10status(status);
	        	bb10.setBb10just(justificativa);
	        	bb10.setAa30ByBb10userlct(this.getVariaveisDoSistema().getUsuarioLogado());
	        	bb10.setBb10dtlct(new Date());
	        	// java.sql.Time built from the current milliseconds keeps the time of day for the
	        	// separate hour column.
	        	bb10.setBb10hrlct(new Time(new Date().getTime()));
	        	// Só vai aprovar total da ficha de inspeção se o status for 1 - Aprovação
	        	// e se está sendo aprovado pelo lançamento de Ficha de Inspeção
	        	if ((validaLcto != null) && (validaLcto.intValue() == 1) && (status == 1)){
	        		// Every approval row is dated now, so the sheet is fully approved here without
	        		// each user going through aprovarFichaInspecao.
	        		if ((bb10.getBb103s() != null) && (bb10.getBb103s().size() > 0)){
	        			for (Iterator it = bb10.getBb103s().iterator(); it.hasNext();){
	        				Bb103 bb103 = (Bb103)it.next();
	        				bb103.setBb103data(new Date());
	        			}
	        		}
	        		bb10.setBb10dtaprovdata(new Date());
	        	}
	        	this.bb10Dao.saveOrUpdate(bb10);            	
            }
            transaction.commit();
        } catch (Exception ex) {
            RootDAO.rollback(transaction);
            throw ex;
        } finally {
            RootDAO.closeSession(transaction);
        }
    }
    
	
	/**
	 * Closes a sheet. When the sheet came from a Bc02 launch, each MultiMap row (ab59saida,
	 * ab59entrada, ab54, ab19, quantidade, lote, serie, just) becomes one stock transfer line plus
	 * one Bb102 row, and all transfers are generated in one call. Sheets without a Bc02 only get
	 * the closing user, date and time.
	 */
	public void encerramentoFichaInspecao(Long bb10id, MultiMap map, Date dataSaida, Time horaSaida)
            throws Exception, ValidacaoException, ThreadCanceladaException{
		Transaction transaction = null;
		try{
			Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
			transaction = openTransaction();
			transaction.beginTransaction();
			// The TIPODOCFICHA parameter must name an existing Ab15, which becomes the document
			// type of every generated launch; both checks run before the sheet is loaded.
			String tipoDocFicha = this.ab01Dao.findOneStringByCcp("TIPODOCFICHA", "SCQ");
			if (tipoDocFicha == null)
				throw new ValidacaoException("Parâmetro TIPODOCFICHA - SCQ não encontrado.");
			Ab15 ab15 = this.ab15Dao.findByUniqueKey(tipoDocFicha);
			if (ab15 == null)
				throw new ValidacaoException("Tipo de documento informado no parâmetro TIPODOCFICHA-SCQ não encontrado.");
			if (dataSaida == null)
            	throw new ValidacaoException("Data para os lançamentos não encontrada.");
			if (bb10id == null)
	            throw new ValidacaoException("Ficha de Inspeção não encontrada.");
			Bb10 bb10 = this.bb10Dao.get(bb10id, false);
			if (bb10 == null)
	            throw new ValidacaoException("Ficha de Inspeção não encontrada.");
			Bc02 bc = bb10.getBc02();
			if (bc != null){
				// Destination rows are required only for sheets tied to a Bc02; for the others the
				// map is ignored.
				if ((map == null) || (map.size() == 0))
					throw new ValidacaoException("Não foram encontrados lançamentos a serem destinados para o estoque.");
				// The date array from confirmarDataLancamento is indexed below by the item's mps
				// flag: 0 picks dates[0], any other value picks dates[1].
				Date[] dates = bc02BO.confirmarDataLancamento(dataSaida);
				// The column names declared here are the keys filled below for every row and read
				// by geraLctoTransfEstoque.
				MultiMap mapLctos = new MultiMap("dataLancamento, bc02Item, dataEmissao, bc02tipoDoc, bc02numDoc, bc02ent, bc02ecfserie, bc02cc, bc02un, bc02tipoped, bc02numped, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, bc02serieSaida, bc02tipoDoc3Saida, bc02numDoc3Saida, bc02ent3Saida, "
						+ "bc02CodMovEntrada, bc02statEntrada, bc02LocalEntrada, bc02loteEntrada, bc02serieEntrada, bc02tipoDoc3Entrada, bc02numDoc3Entrada, bc02ent3Entrada, "
						+ "quantidade");
				Ab50 ab50 = bb10.getAb50();
				// Advances once per added row and so stays equal to i.
				int j = 0;
				for (int i=0; i<map.size(); i++){
					// Checked once per row; throwing here rolls back every row already built.
					if (super.isCancelado()) throw new ThreadCanceladaException();
					Ab59 ab59Saida = (Ab59)map.getValueAt(i, "ab59saida");
					Ab59 ab59Entrada = (Ab59)map.getValueAt(i, "ab59entrada");
					Ab54 ab54 = (Ab54)map.getValueAt(i, "ab54");
					Ab19 ab19 = (Ab19)map.getValueAt(i, "ab19");
					Decimal quantidade = map.getValorDecimal(i, "quantidade");
					String lote = map.getValorString(i, "lote");
					String serie = map.getValorString(i, "serie");
					String just = map.getValorString(i, "just");
					
					mapLctos.addRow();
					mapLctos.setValueAt((ab50.getAb50mps().equals(0) ? dates[0] : dates[1]), j, "dataLancamento");
					mapLctos.setValueAt(ab50, j, "bc02Item");
					// Emission date and document number come from the sheet, so the generated
					// launches point back to it through the TIPODOCFICHA document type.
					mapLctos.setValueAt(bb10.getBb10data(), j, "dataEmissao");
					mapLctos.setValueAt(ab15.getAb15id(), j, "bc02tipoDoc");
					mapLctos.setValueAt(bb10.getBb10num(), j, "bc02numDoc");
					mapLctos.setValueAt(null, j, "bc02ent");
					// Fixed values: ecf series "0", order number 0, and no entity, cost centre,
					// unit or order type.
					mapLctos.setValueAt("0", j, "bc02ecfserie");
					mapLctos.setValueAt(null, j, "bc02cc");
					mapLctos.setValueAt(null, j, "bc02un");
					mapLctos.setValueAt(null, j, "bc02tipoped");
					mapLctos.setValueAt(new Integer(0), j, "bc02numped");
					mapLctos.setValueAt(ab59Saida.getValorId(), j, "bc02CodMovSaida");
					// The exit side repeats the original launch's status, location, lot and
					// series, so each row moves quantity out of where that launch placed it.
					mapLctos.setValueAt(bc.getAb54().getAb54id(), j, "bc02statSaida");
					mapLctos.setValueAt(bc.getAb19().getAb19id(), j, "bc02LocalSaida");
					mapLctos.setValueAt(bc.getBc02lote(), j, "bc02loteSaida");
					mapLctos.setValueAt(bc.getBc02serie(), j, "bc02serieSaida");
					// The third-party document, number and entity of the original launch are
					// copied unchanged to both the exit and the entry side.
					mapLctos.setValueAt((bc.getAb15ByBc02tipo3() != null ? bc.getAb15ByBc02tipo3().getAb15id() : null), j, "bc02tipoDoc3Saida");
					mapLctos.setValueAt(bc.getBc02num3(), j, "bc02numDoc3Saida");
					mapLctos.setValueAt((bc.getAb80ByBc02ent3() != null ? bc.getAb80ByBc02ent3().getAb80id() : null), j, "bc02ent3Saida");
					mapLctos.setValueAt(ab59Entrada.getValorId(), j, "bc02CodMovEntrada");
					// The entry side takes status, location, lot and series from the caller's row,
					// i.e. the chosen destination.
					mapLctos.setValueAt(ab54.getValorId(), j, "bc02statEntrada");
					mapLctos.setValueAt(ab19.getValorId(), j, "bc02LocalEntrada");
					mapLctos.setValueAt(lote, j, "bc02loteEntrada");
					mapLctos.setValueAt(serie, j, "bc02serieEntrada");
					mapLctos.setValueAt((bc.getAb15ByBc02tipo3() != null ? bc.getAb15ByBc02tipo3().getAb15id() : null), j, "bc02tipoDoc3Entrada");
					mapLctos.setValueAt(bc.getBc02num3(), j, "bc02numDoc3Entrada");
					mapLctos.setValueAt((bc.getAb80ByBc02ent3() != null ? bc.getAb80ByBc02ent3().getAb80id() : null), j, "bc02ent3Entrada");
					mapLctos.setValueAt(quantidade, j, "quantidade");
					
					// Each destination is also kept on the sheet as a Bb102 row dated with the
					// closing date.
					Bb102 bb102 = new Bb102();
					bb102.setBb102qt(quantidade);
					bb102.setAb54(ab54);
					bb102.setAb19(ab19);
					bb102.setBb102lote(lote);
					bb102.setBb102serie(serie);
					bb102.setBb102just(just);
					bb102.setBb102data(dataSaida);
					bb10.addToBb102s(bb102);
					j++;
				}
				// Called once after the loop with every row and the confirmed dates; any failure
				// in it rolls back the Bb102 rows as well.
				bc02BO.geraLctoTransfEstoque(mapLctos, dates, false, false, false);				
			}
			// Closing fields are set for every sheet, with or without generated transfers.
			bb10.setAa30ByBb10userenc(getVariaveisDoSistema().getUsuarioLogado());
			bb10.setBb10dtenc(dataSaida);
			bb10.setBb10hrenc(horaSaida);
			this.bb10Dao.saveOrUpdate(bb10);
			transaction.commit();
		} catch (Exception ex) {
            RootDAO.rollback(transaction);
            throw ex;
        } finally {
            RootDAO.closeSession(transaction);
        }
	}

	/**
	 * Builds a WHERE fragment on the approval date, with the column prefixed by the given alias
	 * and a dot when one is given. Both dates null gives "IS NULL" (unapproved only); only fim
	 * gives unapproved or <= :dtFin; only inicio gives >= :dtIni, which leaves out unapproved
	 * sheets; both give BETWEEN. With alias "b" and only inicio the result is " b.bb10dtaprovdata
	 * >= :dtIni ".
	 */
	public ParametrosWhere getWhereDataAprov(Date inicio, Date fim, String bb10){
		if ((inicio == null) && (fim == null))
			return ParametrosWhere.createWhere(" " + (bb10 != null ? bb10 + "." : "") + "bb10dtaprovdata IS NULL ");
		else if ((inicio == null) && (fim != null))
			return ParametrosWhere.createWhere(" (" + (bb10 != null ? bb10 + "." : "") + "bb10dtaprovdata IS NULL OR " + (bb10 != null ? bb10 + "." : "") + "bb10dtaprovdata <= :dtFin) ", "dtFin", fim);
		else if ((inicio != null) && (fim == null))
			return ParametrosWhere.createWhere(" " + (bb10 != null ? bb10 + "." : "") + "bb10dtaprovdata >= :dtIni ", "dtIni", inicio);
		else
			return ParametrosWhere.createWhere(" " + (bb10 != null ? bb10 + "." : "") + "bb10dtaprovdata" + " BETWEEN :dtIni AND :dtFin ",
					new String[]{"dtIni", "dtFin"},
					new Object[]{inicio, fim});
	}
	
	/**
	 * Without an alias the column name is left unqualified.
	 */
	public ParametrosWhere getWhereDataAprov(Date inicio, Date fim){
		return getWhereDataAprov(inicio, fim, null);
	}

	/**
	 * Same four cases as getWhereDataAprov, applied to the closing date bb10dtenc: both null
	 * selects open sheets, only fim adds open sheets to those closed by fim.
	 */
	public ParametrosWhere getWhereDataEncerramento(Date inicio, Date fim, String bb10){
		if ((inicio == null) && (fim == null))
			return ParametrosWhere.createWhere(" " + (bb10 != null ? bb10 + "." : "") + "bb10dtenc IS NULL ");
		else if ((inicio == null) && (fim != null))
			return ParametrosWhere.createWhere(" (" + (bb10 != null ? bb10 + "." : "") + "bb10dtenc IS NULL OR " + (bb10 != null ? bb10 + "." : "") + "bb10dtenc <= :dtFin) ", "dtFin", fim);
		else if ((inicio != null) && (fim == null))
			return ParametrosWhere.createWhere(" " + (bb10 != null ? bb10 + "." : "") + "bb10dtenc >= :dtIni ", "dtIni", inicio);
		else
			return ParametrosWhere.createWhere(" " + (bb10 != null ? bb10 + "." : "") + "bb10dtenc" + " BETWEEN :dtIni AND :dtFin ",
					new String[]{"dtIni", "dtFin"},
					new Object[]{inicio, fim});
	}
	
	/**
	 * Without an alias the column name is left unqualified.
	 */
	public ParametrosWhere getWhereDataEncerramento(Date inicio, Date fim){
		return getWhereDataEncerramento(inicio, fim, null);
	}	
	
	/**
	 * Fills the report file once per MultiMap row (bb10id, optional ea01id) and joins the results:
	 * the first fill becomes the returned JasperPrint and the pages of each later fill are
	 * appended to it, in map order. A null or empty map returns null once the file checks pass.
	 */
	public JasperPrint getDadosIDMFichaInspecao(MultiMap map, String arquivoIDM)
			throws Exception {
		JasperPrint jp = null;
		String arquivoFinal = null;
		if (arquivoIDM == null) throw new ValidacaoException("Arquivo do IDM não foi informado.");
		arquivoFinal = arquivoIDM;
		File arqIDM = new File(arquivoFinal);
		// The file is checked before any row is read, so a missing file fails even for an empty
		// map.
		if (!arqIDM.exists()) throw new ValidacaoException("Arquivo do IDM " + arquivoFinal + " não foi encontrado");				
		if ((map != null) && (map.size() > 0)){			
			for (int i=0; i<map.size(); i++){
				Long bb10id = map.getValorLong(i, "bb10id");
				Long ea01id = map.getValorLong(i, "ea01id");
				// The compiled report is loaded again from the file for every row.
				JasperReport jr = (JasperReport)JRLoader.loadObject(arqIDM);				
				Query query = this.bb10Dao.getFichaInspecao(bb10id);
				EditableDataSet ffted = new EditableDataSet(query);
				// Colunas extras com os dados do documento de saída
				ffted.adicionaColuna("ab15codigoSaida");
				ffted.adicionaColuna("ab15nomeSaida");
				ffted.adicionaColuna("numDocSaida");
				ffted.adicionaColuna("ab80codigoSaida");
				ffted.adicionaColuna("aa80naSaida");
				if (ea01id != null){
					ListResultSet ea01 = this.ea01Dao.findDocById(ea01id);
					if ((ea01 != null) && (ea01.size() > 0)){
						ffted.addValorColunaExtra(0, "ab15codigoSaida", ea01.getString(0, "ab15codigo"));
						ffted.addValorColunaExtra(0, "ab15nomeSaida", ea01.getString(0, "ab15nome"));
						ffted.addValorColunaExtra(0, "numDocSaida", ea01.getInteger(0, "ea01num"));
						ffted.addValorColunaExtra(0, "ab80codigoSaida", ea01.getString(0, "ab80codigo"));
						ffted.addValorColunaExtra(0, "aa80naSaida", ea01.getString(0, "aa80na"));
					}									
				}
				Query especificacoes = this.bb101Dao.getEspecificacoes(bb10id);
				// Spec rows are attached as sub-dataset "especificacoesDS", joined to the main
				// rows on bb10id.
				ffted.addSubDataSet(new SQLDataSet(especificacoes), "especificacoesDS", "bb10id", "bb10id");
				Map parameters = new HashMap();
				// Subreports are resolved from the directory of the main report file, given with a
				// trailing separator.
				parameters.put("SUBREPORT_DIR", arqIDM.getAbsoluteFile().getParentFile().getCanonicalPath()+File.separator);
				// The data source receives the thread control, which it is given for use while the
				// report is filled.
				if (jp == null)
					jp = JasperFillManager.fillReport(jr, parameters, new MultitecDataSource(ffted, getControleThread()));
				else {
					JasperPrint jp2 = JasperFillManager.fillReport(jr, parameters, new MultitecDataSource(ffted, getControleThread()));
					for (Iterator it = jp2.getPages().iterator(); it.hasNext();)
						jp.addPage((JRPrintPage)it.next());
				}				
			}
		}
		return jp;
	}

}
