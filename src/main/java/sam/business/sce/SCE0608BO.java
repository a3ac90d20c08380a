/*
 * Posts stock movement costs as accounting entries into a given lote, inside one transaction that
 * is rolled back on any exception. For each movement code in the input, the material or product
 * parameters of that code pick the debit and credit accounts and the standard history, and the
 * period's stock rows for the code are read and checked. Depending on the chosen type, rows are
 * summed by account pair, summed by day and account pair, or composed as one entry per row, with
 * cost-center splits attached. Entry numbers run on from the lote's next free number, and the lote
 * is passed to Eb07BO before commit.
 */
package sam.business.sce;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import sam.business.sgc.Eb07BO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab507DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sgc.Eb071DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import cadastro.Ab20;
import cadastro.Ab21;
import cadastro.Ab23;
import cadastro.Ab507;
import cadastro.Ab59;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;
import sam.vo.sgc.Eb0711;

/**
 * Runs as a ProcessoMultitec task: progress goes out through setMensagem, and a cancel request
 * seen through isCancelado aborts with ThreadCanceladaException.
 */
public class SCE0608BO extends ProcessoMultitec {


	/**
	 * Each row of movimentos gives a movement code (bc02codmov), a material/product flag (mps, 0
	 * meaning material) and an expected total (valor); idxTipoContab is 0 by activity, 1 by date
	 * or 2 detailed. dataIni and dataFim bound the stock rows read, while dataLote and the other
	 * ...Lote arguments feed the date and history of summed entries.
	 */
	public void contabilizar(Eb07 lote, MultiMap movimentos, Integer idxTipoContab, Date dataLote, Date dataIni,
			                 Date dataFim, String nomeDocLote, Integer numDocLote, String codigoDocLote, Date dataEmisLote,
			                 String aa80naLote, boolean bSemCCPessoa) throws ThreadCanceladaException, Exception,ValidacaoException {
		
		// Kept outside the try so the catch and finally blocks can still reach it when opening
		// fails.
		Transaction      transaction       = null;
		try {
			Ab507DAO      ab507DAO      = RootDAO.factory.getAb507DAO();
			Ab59DAO       ab59DAO       = RootDAO.factory.getAb59DAO();
			Ab20DAO       ab20DAO       = RootDAO.factory.getAb20DAO();
			Eb071DAO      eb071DAO      = RootDAO.factory.getEb071DAO();			
			Bc02DAO       bc02DAO       = RootDAO.factory.getBc02DAO();
			Eb07BO        eb07BO        = ProcessoMultitec.factory.getEb07BO();
			transaction = super.openTransaction();
			transaction.beginTransaction();
			DecimalFormat reais       = new DecimalFormat ("##0.00");
			SimpleDateFormat sdfData   = new SimpleDateFormat("dd/MM/yyyy");
			// Year first, so comparing by-date keys as text orders them by year, then month, then
			// day.
			SimpleDateFormat sdfPesq   = new SimpleDateFormat("yyyy/MM/dd");
			// Starting number for this run; each entry takes the current value and then increments
			// it, so numbers stay consecutive across all movements.
			Integer proxNumLcto = eb071DAO.findProxNumLctoByLote(lote.getEb07id());
			// With no movements nothing is posted, but the lote is still handed to
			// gravarLoteContabil and the transaction committed.
			if(movimentos!=null && movimentos.size()>0){
				for (int i = 0; i < movimentos.size(); i++){
					if (super.isCancelado()){ throw new ThreadCanceladaException(); }
					Long      ab59codmov = movimentos.getValorLong(i, "bc02codmov");
					Ab59    ab59 = ab59DAO.get(ab59codmov);
					// A code missing from Ab59 aborts the whole run, rolling back whatever earlier
					// movements built.
					if(ab59==null) throw new ValidacaoException("Código de movimentação não encontrado.");
					Integer  	bc02mps	 = movimentos.getValorInteger(i, "mps");
					Decimal 	bc02custo= movimentos.getValorDecimal(i, "valor");
					String cod = ab59.getAb59codigo();
					String des = ab59.getAb59descr();
					// Also the prefix of most validation messages below, so errors name the
					// movement code and whether material or product was being posted.
					String msg = "Contabilizando lançamentos - Cód. Mov: " + cod + (bc02mps.equals(0) ? " - Material" : " - Produto");
					super.setMensagem(msg);
					// Mapa de lançamentos agrupados conforme o tipo de contabilização (0 = atividades, 1 = data, 2 = detalhado)
					MultiKeyMap lancAtividades = null;
					MultiKeyMap lancData = null;
					// The maps are recreated per movement, so grouping never merges rows of two
					// movement codes; type 2 leaves both null, which makes the write-out blocks
					// after the row loop do nothing.
					if (idxTipoContab.equals(0)) {
						lancAtividades = new MultiKeyMap("ab59, ab21deb, ab21cred, ctacc, valor, mapRateio");
					}
					else if (idxTipoContab.equals(1)) {
						lancData = new MultiKeyMap("ab59, dataLcto, ab21deb, ab21cred, ctacc, valor, mapRateio");
					}
					else if (!idxTipoContab.equals(2)) {
						throw new ValidacaoException("Tipo de contabilização inexistente.");
					}
					//---------------------------------------------------------------
					// DECLARANDO CONTAS
					//---------------------------------------------------------------		
					Ab21 ab21DebFixo  = null;
					Ab21 ab21CredFixo = null;
					Integer ab59Deb		   = null;
					Integer ab59DebSeq    = null;
					Integer ab59Cred	   = null;
					Integer ab59CredSeq   = null;
					Ab23  ab23hp      = null;
					//---------------------------------------------------------------
					// COLETANDO VALORES "PARA" Mat ou Prod
					//---------------------------------------------------------------
					if(bc02mps.equals(0)) {
						 ab21DebFixo  = ab59.getAb21ByAb59matfixadeb();
						 ab21CredFixo = ab59.getAb21ByAb59matfixacred();
						 ab59Deb		  = ab59.getAb59matdeb();
						 ab59DebSeq   = ab59.getAb59matdebseq();
						 ab59Cred		  = ab59.getAb59matcred();
						 ab59CredSeq  = ab59.getAb59matcredseq();
						 ab23hp     = ab59.getAb23ByAb59mathp();
					}
					else {
						 ab21DebFixo  = ab59.getAb21ByAb59prodfixadeb();
						 ab21CredFixo = ab59.getAb21ByAb59prodfixacred();
						 ab59Deb		  = ab59.getAb59proddeb();
						 ab59DebSeq   = ab59.getAb59proddebseq();
						 ab59Cred	    = ab59.getAb59prodcred();
						 ab59CredSeq  = ab59.getAb59prodcredseq();
						 ab23hp     = ab59.getAb23ByAb59prodhp();
					}										
					// Required for every type, since its redacao is the template of every history
					// built below.
					if (ab23hp == null)
						throw new ValidacaoException("O código de movimentação "+ cod + " não possui Histórico Padrão para " +
													   (bc02mps.equals(0) ? "Material" : "Produto")+".\n" +	
													   "Parametrização incorreta.");
					String ab23redacao = ab23hp.getAb23redacao();
					// Sum of the positive row costs only; checked against the movement's valor
					// after the row loop.
					Decimal custoTotalMovimentado = new Decimal(0);  
					ListResultSet dados = bc02DAO.findValoresParaContabilizacaoBetweenData(dataIni,dataFim,ab59codmov,bc02mps,bSemCCPessoa);
					if(dados!=null){
						for (int x = 0; x < dados.size(); x++){
							Long		idItem		 = dados.getLong				 (x, "ab50id");
							String codItem		 = dados.getString			 (x, "ab50codigo");
							Decimal custoItem	 = dados.getDecimal		 (x, "bc02custo");
							Date		dataLcto	 = dados.getDate				 (x, "bc02data");							
							String codTipoDoc  = dados.getString	     (x, "ab15codigo");
							Integer   ccQuadro = dados.getInteger     (x, "ab15ci");
							// Null becomes 0; only detailed entries use this value, the summed
							// ones pass 0.
							if(ccQuadro==null) ccQuadro = 0;
							Integer 	numDocItem = dados.getInteger		 (x, "bc02num");
							String 		nomeDoc		 = dados.getString        (x, "ab15nome");
							Date      dataEmis   = dados.getDate          (x,"bc02dtemis");
							String 		pesNaLcto	 = dados.getString		     (x, "aa80na");
							String 		pesRef		 = dados.getString			  (x, "aa50na");
							Long      idCC       = dados.getLong          (x, "bc02cc");
							if (super.isCancelado()) throw new ThreadCanceladaException();						
							super.setMensagem(msg + " Cód: "+ codItem);
							//---------------------------------------------------------------
							// COLETANDO VALORES "DESDE" ITEM
							//---------------------------------------------------------------
							Ab21 contaDebito = null;
							Ab21 contaCredito = null;
							// Source 1 takes the item's own account from Ab507 by item id and
							// sequence, source 2 the fixed account of the movement code; any other
							// source leaves the account null, which is rejected just below.
							if(ab59Deb.equals(1)) {
								Ab507 ab507 = ab507DAO.findByUniqueKey(idItem,ab59DebSeq);
								if (ab507==null) throw new ValidacaoException(msg + "\nA conta contábil de seq. " + ab59DebSeq + " do item " + codItem + " não foi informada no cadastro.");
								contaDebito = ab507.getAb21();
							}
							else if(ab59Deb.equals(2)) {
								contaDebito = ab21DebFixo;
							}
							if(ab59Cred.equals(1)) {
								Ab507 ab507 = ab507DAO.findByUniqueKey(idItem,ab59CredSeq);
								if (ab507==null) throw new ValidacaoException(msg + "\nA conta contábil de seq. " + ab59CredSeq + " do item " + codItem + " não foi informada no cadastro.");
								contaCredito = ab507.getAb21();
							}
							else if(ab59Cred.equals(2)) {
								contaCredito = ab21CredFixo;
							}
							if(contaDebito==null){
								throw new ValidacaoException(msg + "\nConta contábil para débito é inválida ou inexistente.");
							}
							if(contaCredito==null){
								throw new ValidacaoException(msg + "\nConta contábil para crédito é inválida ou inexistente.");
							}
							if(contaDebito.equals(contaCredito)){
								throw new ValidacaoException(msg + "\nAs contas de débito e crédito estão iguais, verificar a parametrização do cód. de mov. "+ab59.getAb59codigo()+" e item "+codItem+".");
							}
							// ctacc marks which side carries the cost center: 2 when the credit
							// account is integrated, 1 when only the debit is, 0 when neither,
							// e.g. debit icc 1 and credit icc 0 gives 1. Both sides integrated is
							// rejected first.
							Integer ab50ctacc = null;
							Integer ccDeb = contaDebito.getAb21icc().equals(1)?1:0;
							if(ccDeb.equals(1) && contaCredito.getAb21icc().equals(1)){
								throw new ValidacaoException(msg + "\nNão pode haver duas contas contábeis integradas a centros de custo.");
							}
							ab50ctacc = (contaCredito.getAb21icc().equals(1))?2:ccDeb;
							//---------------------------------------------------------------------------------------
							// GERANDO LANÇAMENTOS CONFORME OPÇÃO SELECIONADA
							//---------------------------------------------------------------------------------------
							// ***** POR ATIVIDADES *****
					if (custoItem.compareTo(0.00) > 0){
						if(idxTipoContab.equals(0)){							
						   Decimal custoAnterior = new Decimal(0);
						   // One group per account pair within this movement, e.g. debit id 12 and
						   // credit id 40 give key cod/12/40, whose value is the running sum of
						   // its row costs.
						   String chavePesq = cod + "/" + contaDebito.getAb21id() + "/" + contaCredito.getAb21id();
						   if (lancAtividades.containsKey(chavePesq)) custoAnterior = lancAtividades.getValorDecimal(chavePesq, "valor");
						   Decimal novoCustoAcumulado = custoAnterior.sum(custoItem);
						   lancAtividades.put	(chavePesq,"ab59",ab59);
						   lancAtividades.put	(chavePesq,"ab21deb",contaDebito);
						   lancAtividades.put	(chavePesq,"ab21cred",contaCredito);
						   lancAtividades.put	(chavePesq,"ctacc",ab50ctacc);
						   lancAtividades.put	(chavePesq,"valor",novoCustoAcumulado);						   
						   // The split maps cost-center id to summed cost; getValueAt gives null
						   // for a new key, so the map is created on first need and put back
						   // afterwards, or a new map would be lost.
						   Map   cc = (Map) lancAtividades.getValueAt(chavePesq,"mapRateio");
						   // Splits are kept only when an account is cost-center integrated, and
						   // then a row without bc02cc aborts the run. E.g. rows of 30.00 and
						   // 20.00 on cost center 7 leave {7: 50.00}.
						   if (ab50ctacc>0){
						      if(idCC==null) throw new ValidacaoException("A classificação contábil requer centro de custo e o mesmo não foi informado no lançamento" +
										  "\n" + sdfData.format(dataLcto) + " - Item: " + codItem + " - Cód. Mov: " + cod + 
										  (codTipoDoc!=null? "\nTipo: " + codTipoDoc + " - Número: " + numDocItem : "") +  "\nCusto Total: "+reais.format(custoItem));							   							   
							  if (cc==null) cc = new HashMap();
						      Decimal tot = new Decimal(0);
						      if (cc.containsKey(idCC)) tot = ((Decimal)cc.get(idCC)).sum(custoItem);
							  else tot = custoItem; 
							  cc.put (idCC,tot);								 
						   }
						   lancAtividades.put	(chavePesq,"mapRateio",cc);
						} 
						// ***** POR DATA *****
						else if(idxTipoContab.equals(1)){							
						   Decimal custoAnterior = new Decimal(0);
						   // As above with the row date in front, e.g. yyyy/MM/dd/cod/12/40, so
						   // rows of one day and account pair form a group, and the stored
						   // dataLcto becomes the entry date.
						   String chavePesq = sdfPesq.format(dataLcto) + "/" + cod + "/" + contaDebito.getAb21id() + "/" + contaCredito.getAb21id();
						   if (lancData.containsKey(chavePesq)) custoAnterior = lancData.getValorDecimal(chavePesq, "valor");
						   Decimal novoCustoAcumulado = custoAnterior.sum(custoItem);
						   lancData.put	(chavePesq,"ab59",ab59);
						   lancData.put	(chavePesq,"dataLcto",dataLcto);
						   lancData.put	(chavePesq,"ab21deb",contaDebito);
						   lancData.put	(chavePesq,"ab21cred",contaCredito);
						   lancData.put	(chavePesq,"ctacc",ab50ctacc);
						   lancData.put	(chavePesq,"valor",novoCustoAcumulado);						   
						   Map cc = (Map) lancData.getValueAt(chavePesq,"mapRateio");
						   if (ab50ctacc>0){
						      if(idCC==null) throw new ValidacaoException("A classificação contábil requer centro de custo e o mesmo não foi informado no lançamento" +
										  "\n" + sdfData.format(dataLcto) + " - Item: " + codItem + " - Cód. Mov: " + cod + (codTipoDoc!=null? "\nTipo: " + codTipoDoc + " - Número: " + numDocItem : "") +  "\nCusto Total: "+reais.format(custoItem));							   							   
							  if (cc==null) cc = new HashMap();
						      Decimal tot = new Decimal(0);
						      if (cc.containsKey(idCC)) tot = ((Decimal)cc.get(idCC)).sum(custoItem);
							  else tot = custoItem; 
							  cc.put (idCC,tot);								 
						   }
						   lancData.put	(chavePesq,"mapRateio",cc);
						} 
						// ***** DETALHADO *****
						  else if(idxTipoContab.equals(2)){							 
						   // Detailed entries take their history from the row's own document, item
						   // and people, unlike summed ones, which use the lote's document fields.
						   String historico = MetodosDiversos.montarHistorico(ab23redacao, 
								   									       					        nomeDoc, 
								   									       					        numDocItem,
								   									       					        codItem,
								   									       					        dataEmis,
								   									       					        pesNaLcto,
								   									       					        pesRef,
								   									       										null,
								   									       										null,
								   									       										null);
		            // One entry per row, dated on the row date, carrying the row's ccQuadro and
		            // the movement description.
		            Eb071 eb071 = new Eb071();	               
		            eb071.comporEntidade(lote,
		            					 proxNumLcto,
		            					 null,
		            					 dataLcto,
		            					 contaDebito,
		            					 contaCredito,
		            					 ab50ctacc,
		            					 custoItem,
		            					 historico,
		            					 ccQuadro,
		            					 null,
		            					 null,
		            					 0,
		            					 null,
		            					 null,
		            					 null,
		            					 des);
		            if(ab50ctacc>0){
					   if(idCC==null) throw new ValidacaoException("A classificação contábil requer centro de custo e o mesmo não foi informado no lançamento" +
								  "\n" + sdfData.format(dataLcto) + " - Item: " + codItem + " - Cód. Mov: " + cod + (codTipoDoc!=null? "\nTipo: " + codTipoDoc + " - Número: " + numDocItem : "") +  "\nCusto Total: "+reais.format(custoItem));							   							   
					   Ab20 ab20_c = ab20DAO.load(idCC);
					   Eb0711 eb0711 = new Eb0711();
					   eb0711.comporEntidade(eb071, ab20_c, custoItem);
		            }
		            // Consumes the entry number, so the next entry gets the following one.
		            int retorno = proxNumLcto++;						
						} 
						// TOTAL
						custoTotalMovimentado = custoTotalMovimentado.sum(custoItem);
					}
					else if (custoItem.compareTo(0.00) < 0){
                        // A negative cost aborts with the row's item, document and date, rolling
                        // back the run.
                        throw new ValidacaoException("O lançamento para o item: "+codItem+", Tipo Doc: "+codTipoDoc+", Núm Doc: "+numDocItem+", Data Lcto: "+sdfData.format(dataLcto)+"\nestá com valor de custo negativo de "+reais.format(custoItem)+".");  
					}
				}}
				//---------------------------------------------------------------------------------------
				// COMPARANDO OS VALORES DA LISTA VS HASHMAP
				//---------------------------------------------------------------------------------------
				if (bc02custo.compareTo(custoTotalMovimentado)!=0){
					throw new ValidacaoException("A soma dos lançamentos não corresponde aos valores encontrados.");
				}
				//---------------------------------------------------------------------------------------
				// GRAVANDO LANÇAMENTOS DENTRO DO HASH PARA ATIVIDADES
				//---------------------------------------------------------------------------------------
				if(lancAtividades!=null && lancAtividades.size()>0){
					// ORDENANDO AS CHAVES DO HASHMAP		
					TreeSet chaves = new TreeSet(new Comparator<String>(){
			        	public int compare(String o1, String o2) {
			        		return o1.toString().compareTo(o2.toString());
			        	}		 
			        });		 
			        chaves.addAll(lancAtividades.keySet());			        
					Iterator iterator = chaves.iterator();
	                 while(iterator.hasNext()){
		             String chaveAct = iterator.next().toString();			    	 
					 // Summed entries build their history from the lote's document fields, since
					 // no single row's document applies.
					 String historico = MetodosDiversos.montarHistorico(ab23redacao, 
	       					        							 		nomeDocLote, 
	       					        									 numDocLote, 
	       					        									 codigoDocLote, 
	       					        									 dataEmisLote, 
	       					        									 aa80naLote,
	       					        									 null,
	       					        									 null,
	       					        									 null,
	       					        									 null);
					 Eb071 eb071 = new Eb071();
		             // Dated on dataLote, with the group's accounts, ctacc and summed value;
		             // ccQuadro is 0.
		             eb071.comporEntidade(lote,
		            		 	     proxNumLcto,
		            		 	     null,
		            		 	     dataLote,
		            		 	     (Ab21) lancAtividades.getValueAt(chaveAct, "ab21deb"),
		            		 	     (Ab21) lancAtividades.getValueAt(chaveAct, "ab21cred"),
		            		 	     lancAtividades.getValorInteger(chaveAct, "ctacc"),
		            		 	     lancAtividades.getValorDecimal(chaveAct, "valor"),
		            		 	     historico,
		            		 	     0,
		            		 	     null,
		            		 	     null,
		            		 	     0,
		            		 	     null,
		            		 	     null,
		            		 	     null,
		            		 	     des);		    	                
					// Each cost center in the group's split gets an Eb0711 with its summed share.
					Map cc = (Map) lancAtividades.getValueAt(chaveAct,"mapRateio");
					if(cc!=null && cc.size()>0){						
					Iterator iterator2 = cc.keySet().iterator();
		             while(iterator2.hasNext()){		    	 
				        Long centroCustoAct = (Long)iterator2.next();
				        Decimal rateio = (Decimal) cc.get(centroCustoAct);
					    Ab20 ab20_c = ab20DAO.load(centroCustoAct);
					    Eb0711 eb0711 = new Eb0711();
					    eb0711.comporEntidade(eb071, ab20_c, rateio);
					 }}
		           int retorno2 = proxNumLcto++;
				}}
				//---------------------------------------------------------------------------------------
				// GRAVANDO LANÇAMENTOS DENTRO DO HASH PARA DATA
				//---------------------------------------------------------------------------------------
				if(lancData!=null && lancData.size()>0){
					// ORDENANDO AS CHAVES DO HASHMAP		
					TreeSet chaves = new TreeSet(new Comparator<String>(){
			        	public int compare(String o1, String o2) {
			        		return o1.toString().compareTo(o2.toString());
			        	}		 
			        });		 
			        chaves.addAll(lancData.keySet());			        
					Iterator iterator = chaves.iterator();
	                 while(iterator.hasNext()){
		             String chaveData = iterator.next().toString();			    	 
					 // Both the entry date and the history use the date stored with the group, not
					 // dataLote.
					 Date dataCont = lancData.getValorDate(chaveData, "dataLcto");
					 String historico = MetodosDiversos.montarHistorico(ab23redacao, 
	       					        							 		nomeDocLote, 
	       					        									 numDocLote, 
	       					        									 codigoDocLote, 
	       					        									 dataCont, 
	       					        									 aa80naLote,
	       					        									 null,
	       					        									 null,
	       					        									 null,
	       					        									 null);
					 Eb071 eb071 = new Eb071();
		             eb071.comporEntidade(lote,
		            		 	     proxNumLcto,
		            		 	     null,
		            		 	     dataCont,
		            		 	     (Ab21) lancData.getValueAt(chaveData, "ab21deb"),
		            		 	     (Ab21) lancData.getValueAt(chaveData, "ab21cred"),
		            		 	     lancData.getValorInteger(chaveData, "ctacc"),
		            		 	     lancData.getValorDecimal(chaveData, "valor"),
		            		 	     historico,
		            		 	     0,
		            		 	     null,
		            		 	     null,
		            		 	     0,
		            		 	     null,
		            		 	     null,
		            		 	     null,
		            		 	     des);		    	                
					Map cc = (Map) lancData.getValueAt(chaveData,"mapRateio");
					if(cc!=null && cc.size()>0){						
					Iterator iterator2 = cc.keySet().iterator();
		             while(iterator2.hasNext()){		    	 
				        Long centroCustoAct = (Long)iterator2.next();
				        Decimal rateio = (Decimal) cc.get(centroCustoAct);
					    Ab20 ab20_c = ab20DAO.load(centroCustoAct);
					    Eb0711 eb0711 = new Eb0711();
					    eb0711.comporEntidade(eb071, ab20_c, rateio);
					 }}
		           int retorno2 = proxNumLcto++;
				}}
			}}
			// Runs after every movement has been checked and composed, inside the same
			// transaction, so a failure here also rolls back all entries.
			eb07BO.gravarLoteContabil(lote,false);
			//---------------------------------------------------------------------------------------
			// FINALMENTE FAZENDO COMMIT
			//---------------------------------------------------------------------------------------
			RootDAO.commit(transaction);
		}
		catch (Exception ex) { RootDAO.rollback(transaction); throw ex; }
		finally 		     { RootDAO.closeSession(transaction); }
	}
}
