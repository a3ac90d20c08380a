/*
 * Cancels production for a list of sub-documents in one transaction. For each sub-document it
 * clears the concluded quantity, authorisation flags, real and closing dates and times, and the
 * quantities and times of its Ba1112, Ba1113 and Ba1114 children, then collects the stock postings
 * recorded under the SUBDOCTIPO document type and that sub-document number. If postings exist and
 * the earliest is later than both the lock date and the last-closing date, those postings are
 * deleted along with their links and inspection sheets, and stock recalculation is started from
 * that earliest date. The status of each affected batch, production plan and production document
 * is then recomputed from the producao values that remain, and all changes are committed together.
 */
package sam.business.spp;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sam.business.cgs.Ab01BO;
import sam.business.sce.SCE0607BO;
import sam.business.scq.SCQBO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc021DAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.scq.Bb10DAO;
import sam.dao.spp.Ba01DAO;
import sam.dao.spp.Ba10DAO;
import sam.dao.spp.Ba111DAO;
import sam.dao.spp.Ba11DAO;
import sam.dao.srf.Ea02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import cadastro.Ab15;
import sam.vo.batch.Ba01;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba11;
import sam.vo.batch.Ba111;
import sam.vo.batch.Ba1111;
import sam.vo.batch.Ba1112;
import sam.vo.batch.Ba1113;
import sam.vo.batch.Ba1114;

public class SPP0715BO extends ProcessoMultitec {

    /**
     * The list holds Ba111 ids; any exception, including a validation failure, undoes every reset
     * and deletion made before it.
     */
    public void cancelarProducao(List<Long> idsCancelarSubCompras) throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction t = null;
        try {
        	// This is thrown before the transaction is opened, so t is still null when the catch
        	// and finally blocks run.
        	if ((idsCancelarSubCompras == null) || (idsCancelarSubCompras.size() == 0)){
				throw new ValidacaoException("Não foram encontrados sub-documentos para se efetuar o cancelamento.");
			}
        	
            Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
            Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
            Bb10DAO bb10DAO = RootDAO.factory.getBb10DAO();
            Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
            Bc021DAO bc021DAO = RootDAO.factory.getBc021DAO();
            Ba01DAO ba01DAO = RootDAO.factory.getBa01DAO();
            Ba10DAO ba10DAO = RootDAO.factory.getBa10DAO();
            Ba11DAO ba11DAO = RootDAO.factory.getBa11DAO();
            Ba111DAO ba111DAO = RootDAO.factory.getBa111DAO();
            Ea02DAO ea02DAO = RootDAO.factory.getEa02DAO();
            Ab01BO ab01BO = ProcessoMultitec.factory.getAb01BO();
            SCQBO sCQBO = ProcessoMultitec.factory.getSCQBO();
            SCE0607BO sCE0607BO = ProcessoMultitec.factory.getSCE0607BO();

            sCE0607BO.setControleThread(this.getControleThread());

            t = this.openTransaction();
            t.beginTransaction();

            // These two SCE dates limit how far back postings may be deleted; a null date turns
            // off its check.
            Date dataBloq = ab01DAO.findOneDateByCcp("DATABLOQLCT", "SCE");
            Date dataUltEnc = ab01DAO.findOneDateByCcp("DATAULTENC", "SCE");
            // The SUBDOCTIPO parameter gives the document type whose Ab15 id, paired with the
            // sub-document number, finds that sub-document's stock postings.
            String tipoDocPlanoProd = ab01DAO.findOneStringByCcp("SUBDOCTIPO", "SPP");
            if (tipoDocPlanoProd == null){
                throw new ValidacaoException("Parâmetro SUBDOCTIPO - SPP não encontrado.");
            }

            Ab15 documentType = RootDAO.factory.getAb15DAO().findByUniqueKey(tipoDocPlanoProd);
            if (documentType == null){
                throw new ValidacaoException("Tipo de documento " + tipoDocPlanoProd + " não encontrado.");
            }

            // These are filled across all sub-documents: the earliest posting date, the distinct
            // items whose postings are removed, the posting ids to delete, and the distinct
            // batches to recompute.
            Date dataMenorLct = null;
            Set itensAtuLctos = new HashSet();
            List ids = new ArrayList();
            Set batches = new HashSet();
            for (Long id : idsCancelarSubCompras) {
            	Ba111 batchSubDocument = ba111DAO.get(id);
            	
            	if (this.isCancelado()) {throw new ThreadCanceladaException();}

                this.setMensagem("Cancelando/estornando sub-documento " + batchSubDocument.getBa111num());

                // The sub-document is saved with these cleared fields before its postings are
                // checked against the lock dates, so a date failure later rolls these changes
                // back.
                batchSubDocument.setBa111qtc(new Decimal(0));
                batchSubDocument.setBa111sce(0);
                batchSubDocument.setBa111scedata(null);
                batchSubDocument.setBa111scehora(null);
                batchSubDocument.setBa111autini(0);
                batchSubDocument.setBa111autinidata(null);
                batchSubDocument.setBa111autinihora(null);
                batchSubDocument.setBa111autiniobs(null);
                batchSubDocument.setBa111autconcl(0);
                batchSubDocument.setBa111autconcldata(null);
                batchSubDocument.setBa111autconclhora(null);
                batchSubDocument.setBa111autconclobs(null);
                batchSubDocument.setBa111producao(0);
                batchSubDocument.setBa111realdti(null);
                batchSubDocument.setBa111realhi(null);
                batchSubDocument.setBa111realdtf(null);
                batchSubDocument.setBa111realhf(null);
                batchSubDocument.setBa111encdata(null);
                batchSubDocument.setBa111enchora(null);

                // Each child collection is reset only when it is non-null and non-empty: Ba1112
                // gets qtb zero, Ba1113 gets zero real time, setup and func, and Ba1114 gets zero
                // real time and setup.
                if (batchSubDocument.getBa1112s() != null && batchSubDocument.getBa1112s().size() > 0){
                    for (Ba1112 ba1112 : batchSubDocument.getBa1112s()) {
                        ba1112.setBa1112qtb(new Decimal(0));
                    }
                }

                if (batchSubDocument.getBa1113s() != null && batchSubDocument.getBa1113s().size() > 0){
                    for (Ba1113 ba1113 : batchSubDocument.getBa1113s()) {
                        ba1113.setBa1113realtempo(0);
                        ba1113.setBa1113realsetup(0);
                        ba1113.setBa1113realfunc(0);
                    }
                }

                if (batchSubDocument.getBa1114s() != null && batchSubDocument.getBa1114s().size() > 0){
                    for (Ba1114 ba1114 : batchSubDocument.getBa1114s()) {
                        ba1114.setBa1114realtempo(0);
                        ba1114.setBa1114realsetup(0);
                    }
                }

                ba111DAO.saveOrUpdate(batchSubDocument);

                Ba11 ba11 = batchSubDocument.getBa11();
                // Batches are gathered in a set so that each batch's status is recomputed once,
                // after all of its listed sub-documents have been reset.
                if (!batches.contains(ba11)){
                    batches.add(ba11);
                }

                //Atualizando documentos de estoque gerados
                this.setMensagem("Obtendo todos os lançamentos de estoque do sub-documento");
                ListResultSet listResultSet = bc02DAO.findByTipoAndNum(documentType.getAb15id(), batchSubDocument.getBa111num());
                if (listResultSet != null && listResultSet.size() > 0){
                    for (int i = 0; i < listResultSet.size(); i++) {
                        if (this.isCancelado()) {
                            throw new ThreadCanceladaException();
                        }

                        Long id05 = listResultSet.getLong(i, "bc02id");
                        Long item05 = listResultSet.getLong(i, "bc02item");
                        Date bc02data = listResultSet.getDate(i, "bc02data");

                        ids.add(id05);
                        itensAtuLctos.add(item05);

                        // The earliest date is kept across all postings. For example, postings
                        // dated D3, D1 and D2 leave D1, which is then checked against the lock
                        // dates and used as the recalculation start.
                        if (dataMenorLct == null){
                            dataMenorLct = bc02data;
                        } else if (bc02data.compareTo(dataMenorLct) < 0){
                            dataMenorLct = bc02data;
                        }
                    }
                }
            }	//fim do loop dos sub-documentos
            
            // The deletion block runs only when at least one posting was found; otherwise only the
            // status updates below take place.
            if ((dataMenorLct != null) && (itensAtuLctos.size() > 0) && (ids.size() > 0)){
                // The comparison is "<=", so a posting dated exactly on the lock date also blocks
                // the whole cancellation.
                if (dataBloq != null && dataMenorLct.compareTo(dataBloq) <= 0){
                    throw new ValidacaoException("Data do lançamento é menor ou igual a data limite\n" + 
                    			"de bloqueio de acesso ao arquivo de lançamentos.\n" + "Exclusão de registro não permitida.");
                }

                if (dataUltEnc != null && dataMenorLct.compareTo(dataUltEnc) <= 0){
                    throw new ValidacaoException("Data do lançamento menor ou igual a data do último encerramento.\n" + 
                    			"Exclusão de registro não permitida.");
                }

                //Lançamentos de estoque
                this.setMensagem("Deletando vínculos com retorno de industrialização.");
                // Dependent records are removed first: industrialisation-return links, posting
                // links and inspection sheets, then the bc021 rows before the bc02 rows of the
                // same ids.
                ea02DAO.deleteByLctosEstoque(ids);

                this.setMensagem("Deletando vínculos com lançamentos de estoque.");
                bc02DAO.updateApagaVinculosLctos(ids);

                this.setMensagem("Deletando fichas de inspeção do SCQ.");
                List bb10Ids = bb10DAO.findIdsByIdsSCE(ids);
                if (bb10Ids != null && bb10Ids.size() > 0){
                    sCQBO.excluirFichasInspecao(bb10Ids);
                }

                this.setMensagem("Deletando lançamentos do estoque.");
                bc021DAO.deleteLancamentosByIds(ids);
                bc02DAO.deleteLancamentosByIds(ids);

                this.setMensagem("Alterando itens que tiveram lançamentos excluídos");
                // The affected items are flagged with 1, the DataAtuLctos-SCE parameter is moved
                // to the earliest deleted date, and then the items are recalculated from that
                // date.
                ab50DAO.updateAtuLctos(new ArrayList(itensAtuLctos), 1);

                this.setMensagem("Alterando parâmetro DataAtuLctos-SCE");
                ab01BO.atualizarParametroDataAtuLctosSCE(dataMenorLct);

                sCE0607BO.atualizarLancamentosItensNecessarios(dataMenorLct);
            }	//fim do tratamento dos registros de lançamento de estoque

            this.setMensagem("Atualizando Batch, Documento e Plano de Produção");
            Map mapPlanosDesatualizados = new HashMap();
            if (batches != null && batches.size() > 0){

                //Atualizando batch
                for(Iterator iterator = batches.iterator(); iterator.hasNext(); ){
                    Ba11 ba11 = (Ba11) iterator.next();

                    if (this.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }

                    // statBatch starts at 0, and the comparison below replaces it with a
                    // larger value. So it ends as the largest producao value of the batch.
                    Integer statBatch = new Integer(0);
                    // The producao value of every sub-document in the batch counts here, including
                    // those not in the cancel list, so other sub-documents still in production
                    // keep the batch active.
                    if (ba11.getBa111s() != null && ba11.getBa111s().size() > 0){
                        for (Ba111 ba111 : ba11.getBa111s()) {
                            Integer producao111 = ba111.getBa111producao();

                            if (ba111.getBa1111s() != null && ba111.getBa1111s().size() > 0){
                                for (Ba1111 ba1111 : ba111.getBa1111s()) {
                                    // The plan is reached through the Ba101 that each Ba1111
                                    // points to; the same plan can come from several sub-documents
                                    // and batches.
                                    Ba10 ba10 = ba1111.getBa101().getBa10();

                                    // Each plan keeps the largest producao value among the
                                    // sub-documents seen for it.
                                    if (!mapPlanosDesatualizados.containsKey(ba10)){
                                        mapPlanosDesatualizados.put(ba10, producao111);
                                    } else{
                                        Integer statPlano = (Integer) mapPlanosDesatualizados.get(ba10);
                                        if (producao111.compareTo(statPlano) > 0){
                                            mapPlanosDesatualizados.put(ba10, producao111);
                                        }
                                    }
                                }
                            }

                            if (statBatch.compareTo(producao111) < 0){
                                statBatch = producao111;
                            }
                        }
                    }

                    // Because statBatch starts at 0, the batch status is 0 when no sub-document
                    // has a producao above 0. For example, values 0 and 0 give status 0, while 0
                    // and 2 give status 1.
                    if (statBatch.equals(new Integer(0))){
                        ba11.setBa11stat(0);
                    } else{
                        ba11.setBa11stat(1);
                    }

                    ba11DAO.saveOrUpdate(ba11);
                }
            }

            //Atualizando Plano de Produção
            if (mapPlanosDesatualizados != null && mapPlanosDesatualizados.size() > 0){
                // Only plans reached from the affected batches are updated. Their real start date
                // and time are cleared, and their Ba102 collection is emptied when present.
                for(Iterator iterator = mapPlanosDesatualizados.keySet().iterator(); iterator.hasNext();){
                    Ba10 ba10 = (Ba10) iterator.next();

                    if (this.isCancelado()) {
                        throw new ThreadCanceladaException();
                    }

                    Integer statPlano = (Integer) mapPlanosDesatualizados.get(ba10);
                    // A plan whose largest producao is 0 gets status 1, and any other value gives
                    // status 2. For example, sub-documents with producao 0 and 1 give the plan
                    // status 2.
                    if (statPlano.equals(new Integer(0))){
                        ba10.setBa10stat(1);
                    } else{
                        ba10.setBa10stat(2);
                    }

                    ba10.setBa10realdti(null);
                    ba10.setBa10realhi(null);

                    if (ba10.getBa102s() != null && ba10.getBa102s().size() > 0){
                        ba10.getBa102s().clear();
                    }

                    ba10DAO.saveOrUpdate(ba10);

                    //Atualizando Documento de Produção
                    Ba01 ba01 = ba10.getBa011() != null? ba10.getBa011().getBa01() : null;
                    if (ba01 != null){
                        ba01.setBa01stat(1);
                        ba01DAO.saveOrUpdate(ba01);
                    }
                }
            }
            
            // This is the single commit for all resets, deletions and status changes made above.
            RootDAO.commit(t);
        } catch (Exception e) {
            // The rollback covers everything done in the transaction, and the original exception
            // is rethrown unchanged, without the sub-document number.
            RootDAO.rollback(t);
            throw e;
        } finally {
            RootDAO.closeSession(t);
        }
    }	//fim do método cancelarProducao()

}	//fim da classe SPP0715BO
