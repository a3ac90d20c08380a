package sam.business.scv;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import sam.business.kernel.RetornoConsistencia;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab05DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea07DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa30;
import cadastro.Ab18;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea07;

/**
 * Processo de negócio para realizar as consistências.
 */
public class ConsistenciaAuxiliarBO extends ProcessoMultitec {

	/**
	 * Compõe o bloqueio de acordo com o documento passado.
	 * 
	 * @param doc
	 * @param idConsistencia
	 * @param mensagemBloqueio
	 * @throws Exception
	 */
	public void comporBloqueio(Ea01 doc, Long idConsistencia, String mensagemBloqueio) throws Exception {
		Ab05DAO ab05DAO = RootDAO.factory.getAb05DAO();
		Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
		
		// When this parameter is null or zero, blocking also zeroes ea01sce and ea01scf;
		// unblocking later restores them from Ab18.
		Decimal ab01procissinteg = ab01DAO.findOneDecimalByCcp("PROCSISINTEGPEDBLOQ", "SCV");

		Ea07 ea07 = new Ea07();
		ea07.setAb05(ab05DAO.load(idConsistencia));
		ea07.setEa07msgcons(mensagemBloqueio);
		
		// Null date, time and justification are what mark an Ea07 as not yet unblocked;
		// desbloquearConsistencias skips or rejects rows whose date and user are set.
		ea07.setEa07data(null);
		ea07.setEa07hora(null);
		ea07.setEa07justificativa(null);
		doc.addToEa07s(ea07);
		// Clearing the unblock date marks the document as blocked again, even if it was unblocked
		// before.
		doc.setEa01dtdesbloq(null);
		if (ab01procissinteg == null || ab01procissinteg.intValue() == 0) {
			doc.setEa01sce(0);
			doc.setEa01scf(0);
		}
		// The note is appended on a new line, so earlier notes in obs3 are kept.
		String obs3 = doc.getEa01obs3();
		if (obs3 == null)
			obs3 = "Pedido bloqueado.";
		else
			obs3 = obs3 + "\n" + "Pedido bloqueado.";
		doc.setEa01obs3(obs3);
	}
	
	
	
	/**
	 * Este método supõe que a consistência já foi verificada e efetuado o
	 * processo de acordo com esta anterior, portanto não irá gerar
	 * processo vinculado, e sim irá classificar o documento para ser salvo.
	 * 
	 * 
	 * =======================================================================================
	 * TAREFAS QUE SUPORTAM ESTE TIPO DE CHAMADA DE VERIFICAÇÃO DE SCRIPTS E BLOQUEIO DE SCRIPTS:
	 * 
	 * SCV3002 - Manter Pedido de Compra / Fórmula
	 * SCV3003 - Emissão de Pedido de Compra / por Pedido
	 * SCV3014 - Emissão joint venture
	 * SRF1501P1 - Código Climáticas
	 * SRF1504 - Processamento POCS
	 * SCF5015 - Processamento Faturamento Automático
	 * 
	 * Para ativar bloqueios nestas tarefas acima, inclua nos casos contidos neste método
	 * 
	 * 
	 * =======================================================================================
	 */
	public void verificarRetornoConsistencia(RetornoConsistencia consistiu,Long idConsistencia , String codCons, String versaoCons, Ea01 doc, String programa)
			throws Exception {		
		
		// Gets the BO through the factory instead of calling this instance directly, so
		// comporBloqueio runs on the factory's instance.
		ConsistenciaAuxiliarBO consistenciaBO = ProcessoMultitec.factory.getConsistenciaAuxiliarBO();
		
		if(idConsistencia == null)
			throw new ValidacaoException("Consist\u00eancia n\u00e3o foi obtida."); 
		if (consistiu == null)
			throw new ValidacaoException("Retorno da consist\u00eancia n\u00e3o foi obtido.");
		if (doc == null)
			throw new ValidacaoException("Documento n\u00e3o foi obtido para se fazer a consist\u00eancia.");
		if (programa == null)
			throw new ValidacaoException("Tarefa n\u00e3o foi obtida para se fazer a consist\u00eancia.");
		// Only these tasks can handle a consistency result raised during processing; every other
		// task fails here before any message is read.
		if(!programa.equals("SCV3002") // Manter Pedido de Compra / Fórmula
		&& !programa.equals("SCV3003") // Emissão de Pedido de Compra / por Pedido
		&& !programa.equals("SCV3014") // Emissão joint venture
		&& !programa.equals("SRF1501P1") // Código Climáticas
		&& !programa.equals("SRF1504") // Processamento POCS
		&& !programa.equals("SCF5015")) // Processamento Faturamento Automático
			throw new ValidacaoException("Esta tarefa "+programa+" n\u00e3o suporta verifica\u00e7\u00e3o de script de consist\u00eancia em processo.");
		
		if (consistiu.hasMensagem()) {
			
			// Checks run in a fixed order. An interrupting message is checked first and aborts
			// with the document and entity context; the other message kinds are rejected by name.
			String consInterromper = consistiu.getMensagens(consistiu.getConsInterromper());
			if (consInterromper != null) {
				String prefixo1 = "";
				if (doc.getEa01id() != null) {
					// An operation code greater than 1 labels the document as an order, otherwise
					// as a plain document; the number is padded to 9 characters.
					prefixo1 = (doc.getEa01oper().intValue() >1 ? "Pedido ":"Documento ") + StringUtils.ajustarCampo(doc.getEa01num(),9)+"\n";
				}
				String prefixo2 = "";
				if (doc.getAb80ByEa01ent() != null) {
					prefixo2 = "Entidade " + doc.getAb80ByEa01ent().getAb80codigo()+
							" "+ doc.getAb80ByEa01ent().getAa80().getAa80na()+"\n";
				}
				
				
				throw new ValidacaoException(prefixo1+prefixo2 + "Valida\u00e7\u00e3o da consist\u00eancia " + codCons + "-" + versaoCons+".\n"+
						consInterromper);
			}
			// Supervisor, optional-continue and warn-and-block results need user interaction,
			// which this call cannot provide, so each one throws.
			if (consistiu.getMensagens(consistiu.getConsUserSup()) != null)
				throw new ValidacaoException(
						"Consist\u00eancia de avisar o usu\u00e1rio e interromper o processo\n" +
						"solicitando usu\u00e1rio superior n\u00e3o permitida nesta tarefa.\n"+codCons + "-"
								+ versaoCons+".");
			
			if (consistiu.getMensagens(consistiu.getConsContinuar()) != null)
				throw new ValidacaoException(
						"Consist\u00eancia de avisar o usu\u00e1rio e opcionalmente\n" +
						"continuar o processo n\u00e3o permitida nesta tarefa.\n"+codCons + "-"
								+ versaoCons+".");
			
			if (consistiu.getMensagens(consistiu.getConsAvisarBloquear()) != null)
				throw new ValidacaoException(
						"Consist\u00eancia de avisar o usu\u00e1rio e bloquear o documento n\u00e3o permitida nesta tarefa.\n"+codCons + "-"
								+ versaoCons+".");
			
			String bloqueio = consistiu.getMensagens(consistiu.getConsBloquear());
			if(bloqueio != null){
				// Only a subset of the supported tasks may block; SRF1501P1 and SRF1504 accept the
				// call but reject a blocking result.
				if(!programa.equals("SCV3002") // Manter Pedido de Compra / Fórmula
					&& !programa.equals("SCV3003") // Emissão de Pedido de Compra / por Pedido
					&& !programa.equals("SCV3014") //Emissão joint venture
					&& !programa.equals("SCF5015")) // Processamento Faturamento Automático
				{
					throw new ValidacaoException(
							"Consist\u00eancia de bloquear o documento n\u00e3o permitida nesta tarefa.\n"+codCons + "-"
									+ versaoCons+".");
				} else{
					consistenciaBO.comporBloqueio(doc, idConsistencia, bloqueio);		
				}
				
			}
			
		}
		
	}
	

	
	
	
	
	/**
	 * Desbloqueia consistencia se porventura tiver sido bloqueada.
	 * 
	 * @param idDocumento
	 * @param ea07
	 * @param usuario
	 * @param justificativa
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 */
	public void desbloquearConsistencia(Long idDocumento, Ea07 ea07, Aa30 usuario, String justificativa) throws Exception, ThreadCanceladaException {

		Ea07DAO ea07DAO = RootDAO.factory.getEa07DAO();
		Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
		Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();
		ea01BO.setControleThread(this.getControleThread());

		Transaction tr = null;

		try {
			tr= openTransaction();
			tr.beginTransaction();

			// Setting the user and the date marks this Ea07 as unblocked; the lookup below counts
			// the rows still missing them.
			ea07.setAa30(usuario);
			Date d = new Date();
			Time hora = new Time(d.getTime());
			
			ea07.setEa07data(d);
			ea07.setEa07hora(hora);
			ea07.setEa07justificativa(justificativa);
			ea07DAO.saveOrUpdate(ea07);

			// The document is fully released only when no pending blocks remain, so unblocking one
			// of several blocks changes only that Ea07.
			ListResultSet bloqueios = ea07DAO.findBloqueiosNaoDesbloqueadosByIdDoc(idDocumento);
			if (bloqueios == null || bloqueios.size() == 0) {

				Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
				Decimal ab01procissinteg = ab01DAO.findOneDecimalByCcp("PROCSISINTEGPEDBLOQ", "SCV");

				Ea01 doc = ea01DAO.get(idDocumento);
				doc.setEa01dtdesbloq(new Date());
				// Mirrors comporBloqueio: with the integration parameter null or zero, sce and scf
				// come back from the document's Ab18 and the integrated systems are updated after
				// the save.
				if (ab01procissinteg == null || ab01procissinteg.intValue() == 0) {
					Ab18 ab18 = doc.getAb18();
					doc.setEa01sce(ab18.getAb18sce());
					doc.setEa01scf(ab18.getAb18scf());
				}
				String obs3 = doc.getEa01obs3();
				if (obs3 == null)
					obs3 = "Pedido totalmente desbloqueado.";
				else
					obs3 = obs3 + "\n" + "Pedido totalmente desbloqueado.";

				// Colocando observação da liberação
				obs3 += "\n" + "Usu\u00e1rio: " + usuario.getAa30nome();
				// Date and time come from the same instant stored on the Ea07, so the note matches
				// the record.
				obs3 += " - Data: " + new SimpleDateFormat("dd/MM/yyyy").format(d);
				obs3 += " - Hora: " + new SimpleDateFormat("HH:mm").format(hora);
				doc.setEa01obs3(obs3);

				ea01DAO.saveOrUpdate(doc);
								
				if (ab01procissinteg == null || ab01procissinteg.intValue() == 0) {
					// The document is saved before integration, which then reads the updated
					// state.
					ea01BO.gravarDadosSistemasIntegrados(doc, "i", null, null, null, new Decimal(0), true, "SCV3012", true, true, true, true, true);
				}
			}

			tr.commit();

		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {			
			RootDAO.closeSession(tr);
		}

	}

	
	/**
	 * Desbloqueia todos os scripts de consistências para o usuário em questão e
	 * salva definitivamente no banco.<br>
	 * 
	 * 
	 * @param bloqueios chave: id do ea07 valor:id do documento.
	 * @param usuario
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 */
	public void desbloquearConsistencias(Map<Long, Long> bloqueios, Aa30 usuario, String justificativa, boolean ignorarJaDesbloqueados) throws Exception,
			ThreadCanceladaException {		

		Ea07DAO ea07DAO = RootDAO.factory.getEa07DAO();
		Ea01BO  ea01BO = ProcessoMultitec.factory.getEa01BO();
		Transaction tr = null;

		try {
			tr= openTransaction();
			tr.beginTransaction();
			boolean deucertoTudo = false;
			// bloqueando
			ea07DAO.lock();

			if (bloqueios != null && bloqueios.size() > 0) {

				// The cancel check runs before each entry, so a cancellation rolls back every
				// entry already processed.
				for (Iterator it = bloqueios.keySet().iterator(); it.hasNext();) {

					if (super.isCancelado())
						throw new ThreadCanceladaException();
					Long id = (Long) it.next();
					Long idDocumento = bloqueios.get(id);
					Ea07 ea07 = ea07DAO.get(id);

					// An Ea07 with both a date and a user is already unblocked. It is skipped or
					// rejected depending on the flag.
					if(ignorarJaDesbloqueados ){
						if (ea07.getEa07data() != null && ea07.getAa30() != null) {
							continue;
						}
					} else{
						if (ea07.getEa07data() != null && ea07.getAa30() != null) {
							throw new ValidacaoException("Esta consist\u00eancia j\u00e1 foi desbloqueada pelo usu\u00e1ro: " +
									ea07.getAa30().getAa30nome());
						}
					}
					
					desbloquearConsistencia(idDocumento, ea07, usuario, justificativa);
					ea01BO.gerarXMLB2B(idDocumento,false);
					deucertoTudo = true;
				}
			}

			// Throws when the map is empty or every entry was skipped, so a run that changed
			// nothing is never committed silently.
			if (!deucertoTudo) {
				throw new ValidacaoException("Nenhuma consist\u00eancia foi desbloqueada ou foram desbloqueadas por outro(s) usu\u00e1rio(s).");
			}

			tr.commit();

		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}

	}

	
}
