package sam.business.scf;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da022DAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import cadastro.Ab02;
import cadastro.Ab19;
import cadastro.Ab45;
import cadastro.Ab80;
import sam.vo.scf.Da02;
import sam.vo.scf.Da022;

public class SCF3201P1BO extends ProcessoMultitec {

	private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
	private Da022DAO da022Dao = RootDAO.factory.getDa022DAO();

	public void gerarRemessaPagamento(String diretorio, String nomeArquivo, String extensaoArquivo, Integer da021id, Date dtRem, Integer rem, Ab45 conta, Map<String, String> parametros, final Ab02 ab02PortadorNovo, final Ab19 ab03PrdFavNovo
			) throws ThreadCanceladaException, Exception, ValidacaoException{
		Transaction transacao = null;
		try {
			transacao = super.openTransaction();
			transacao.beginTransaction();
			
			if(diretorio == null){
				throw new ValidacaoException("É necessário informar o diretório.");
			}
			
			File dir = new File(diretorio);
			if(!dir.isDirectory()){
				throw new ValidacaoException("Diretório informado não é um diretório válido.");
			}
			
			if(!dir.exists()){
				throw new ValidacaoException("Diretório inexistente.");
			}
			
			//confere se esse movimento ja foi enviado
			if(da022Dao.movimentoJaEnviado(da021id,false)){
				throw new ValidacaoException("O movimento informado já teve seu arquivo gerado para envio ao banco, portanto não pode ser gerado novamente.");
			}
			
			if(nomeArquivo == null){
				throw new ValidacaoException("Necessário informar o nome do arquivo.");
			}
			
			if(extensaoArquivo == null){
				throw new ValidacaoException("Necessário informar a extensão do arquivo.");
			}
			
			
			// Only the file name is upper-cased. The directory and extension are used exactly as
			// given.
			String path = diretorio + File.separator + nomeArquivo.toUpperCase()+ "." + extensaoArquivo;
			
			// The file is opened inside the transaction. A later validation failure still leaves a
			// partial file on disk, even though the database changes roll back.
			TextFile arquivo = new TextFile(path, false, "", TextFile.TipoArquivo.ESCRITA);
			Aa65 empresaAtiva = super.getVariaveisDoSistema().getEmpresaAtiva();				
			
			List<Da02> documentos = da02Dao.findDocumentosByMovimentoBancario(da021id, false);
			if((documentos == null) || (documentos.size() == 0)){
				throw new ValidacaoException("Nenhum documento foi encontrado no movimento informado.");
			}
			
			Map<String, Da02> docsMap = new HashMap<String, Da02>();
			
			for(Da02 da02 : documentos){
				
				// The payment form is looked up per document for this movement. The document and
				// movement pair must therefore be unique in Da022.
				Integer fp = da022Dao.findFPByUniqueKey(da02.getDa02id(), da021id);
				
				// The key is "fp/id". The TreeSet in each layout sorts these keys as strings, so
				// documents with the same payment form are next to each other and each form gets
				// one batch.
				docsMap.put(fp + "/" + da02.getDa02id(), da02);
			}
			
			try{
				// Any layout code not listed here writes no records. The file is still created and
				// closed empty, and the transaction still commits.
				switch (conta.getAb45layout()) {
				case 5:
					layout005(arquivo, empresaAtiva, conta, da021id, dtRem, rem, docsMap, parametros);
					break;
				case 6:
					layout006(arquivo, empresaAtiva, conta, da021id, dtRem, rem, docsMap, parametros);
					break;
				case 15:
					layout015(arquivo, empresaAtiva, conta, da021id, dtRem, rem, docsMap, parametros);
					break;
				case 35:
					layout035(arquivo, empresaAtiva, conta, da021id, dtRem, rem, docsMap, parametros);
					break;
				case 95:
					layout095(arquivo, empresaAtiva, conta, da021id, dtRem, rem, docsMap, parametros);
					break;
				case 125:
					layout125(arquivo, empresaAtiva, conta, da021id, dtRem, rem, docsMap, parametros);
					break;
				case 135:
					layout135(arquivo, empresaAtiva, conta, da021id, dtRem, rem, docsMap, parametros);
					break;
				}
				
				// The file is flushed and closed before carriers are changed and before commit. A
				// failure in either of those later steps still leaves a complete file behind.
				arquivo.flush();
			}finally{
				arquivo.close();
			}
			
			//altera os portadores dos documentos, quando informados
			if(ab02PortadorNovo!= null || ab03PrdFavNovo != null)
				ProcessoMultitec.factory.getSCF0401BO().alterarPortadoresOperacoes(documentos, ab02PortadorNovo, ab03PrdFavNovo  , dtRem);
				
			RootDAO.commit(transacao);
		} catch (Exception e) {
			RootDAO.rollback(transacao);
			throw e;
		} finally{
			RootDAO.closeSession(transacao);
		}
	}
	
	private void layout005(TextFile arquivo, Aa65 empresaAtiva, Ab45 conta, Integer da021id, Date dtRem, Integer rem, Map<String, Da02> docsMap, Map<String, String> parametros) throws Exception{

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat dtHrRem = new SimpleDateFormat("HHmmss");				
		
		//A sequencia do registro no arquivo
		Integer sequenciaRegistro = 1;
		// Collects the net amount of every transaction record for the trailer total.
		Decimal totalVlrPagamento = new Decimal(0);
		super.setMensagem("Imprimindo Header");
		//Header
			//Tipo do registro
			arquivo.print("0");
			//Numero sequencial de remessa
			arquivo.print(parametros.get("02"), 8,'0', true);
			//Tipo do cliente
			arquivo.print(empresaAtiva.getAa65ti() == 0 ? "2" : "1");
			//Número inscrição do cliente
			arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), 15,'0',true);
			//Nome do sacador avalista
			arquivo.print(empresaAtiva.getAa65rs(), 40,true,true);
			//Identificação do sistema
			arquivo.print("20");
			//Versão do sistema
			arquivo.print("1");
			//Número da remessa
			arquivo.print(rem, 5);
			//Número informado como retorno
			arquivo.print(0, 5);
			//Data de gravacao remessa/ retorno
			arquivo.print(dateFormat.format(new Date()));
			//Horario de gravacao
			arquivo.print(dtHrRem.format(new Date()));
			//Reservado para expansao
			arquivo.print(StringUtils.space(5));
			//Codigo do sacador ou avalista
			arquivo.print(StringUtils.space(3));
			// Reservado para expansao
			arquivo.print(StringUtils.space(5));			
			//Carteira
			arquivo.print(0);			
			//Reservado para expansao
			arquivo.print(StringUtils.space(74));
			//Densidade
			arquivo.print(StringUtils.space(80));
			//Reservado para expansao
			arquivo.print(StringUtils.space(217));
			//Reservado para expansao
			arquivo.print(StringUtils.space(9));
			//Reservado para expansao
			arquivo.print(StringUtils.space(8));
			//numero sequencial do registro
			arquivo.print(sequenciaRegistro++, 6);
		arquivo.newLine();
		super.setMensagem("Imprimindo registro transação");
		TreeSet<String> keys = new TreeSet<String>();
		keys.addAll(docsMap.keySet());
		for(Object key : keys){
			Da02 da02 = docsMap.get(key);
			Da022 da022 = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), da021id);
			
			if(da022 == null){
				throw new ValidacaoException("A integração bancária do movimento " + da021id +" para o documento número: " +da02.getDa02num()+ " parcela: " + da02.getDa02parcela() +" não foi encontrada.");
			}
		//REGISTRO TRANSAÇÃO
			//tipo do registro
			arquivo.print("1");
			final Aa80 p = da02.getAb80ByDa02ent().getAa80();
			//tipo cliente
			arquivo.print(p.getAa80ti() == 0 ? "2" : 
							(p.getAa80ti() == 1) ? "1" : "3");
			//numero de inscricao do cliente
			arquivo.print(StringUtils.filtrarNumeros(p.getAa80ni()), 15, '0',true);
			//nome do cliente
			arquivo.print(p.getAa80nome(),30,true,true);
			//mensagens
			arquivo.print(StringUtils.space(40));
			//prefixo e numero do titulo
			arquivo.print(0, 8);
			
			final String codBarra = extrairDadosCodBarras(da022.getDa022leitor().equals(Integer.valueOf(1)), da022.getDa022codbarras());
			//codigo do banco
			final String codBanco = codBarra == null? null : codBarra.substring(0, 3);
			arquivo.print(codBanco, 3, '0',true);
			
			// The payee agency and account are only read from the barcode for form 31 on bank 237.
			// Otherwise the fields are zeros and blanks of the same width.
			if (da022.getDa022fp() == 31 && "237".equals(codBanco)) {
				//agencia e DV
				String agencia = codBarra.substring(19, 23);
				arquivo.print(agencia, 5, '0', true);				
				// The agency check digit is computed locally with the modulo-11 routine instead of
				// being read from the barcode.
				arquivo.print(dvAgenciaAndContaLayout005(agencia), 1, '0', true);
				
				//conta e DV
				String contaFavorecido = codBarra.substring(36, 43);
				arquivo.print(contaFavorecido, 13,'0', true);
				arquivo.print(dvAgenciaAndContaLayout005(contaFavorecido));
				arquivo.print(StringUtils.space(1));								
			}else{
				//agencia e DV
				arquivo.print(0, 5);
				arquivo.print(StringUtils.space(1));
				//conta e DV
				arquivo.print(0, 13);
				arquivo.print(StringUtils.space(2));			
			}		
			
						
			//Nosso número
			arquivo.print(da02.getDa02id(), 16);
			//carteira
			arquivo.print(parametros.get("1136"),3,'0',true);
			
			//agencia cobradora e DV
			arquivo.print(0,12);
			//reservado para expansao
			arquivo.print(StringUtils.space(15));
			//dt venc do titulo
			if (da022.getDa022fp() == 31) {
				// Positions 5-9 are the barcode's due factor. The document's own due date is sent
				// only when that factor is "0000", and otherwise eight zeros are sent.
				if (codBarra != null && codBarra.substring(5, 9).equals("0000")) {
					arquivo.print(dateFormat.format(da02.getDa02dtvcton()));
				} else {
					arquivo.print(0, 8);
				}
			} else {
				arquivo.print(dateFormat.format(da02.getDa02dtvcton()));
			}
			
			//dt emissao do titulo
			arquivo.print(dateFormat.format(da02.getDa02dtemis()));
			
			Decimal descPagamento = new Decimal(0);
			// The discount applies only when payment is on or before its limit date. It is stored
			// as a negative value so the later sum() subtracts it.
			if ((da02.getDa02dtlimdesc() != null)
					&& (da022.getDa022dtpgto().compareTo(da02.getDa02dtlimdesc()) <= 0)) {
				descPagamento = da02.getDa02desconto().negative();
			}
			//data limite do desconto
			arquivo.print(da02.getDa02dtlimdesc() == null ? 0 : 
							(descPagamento.equals(0.0) ? 0 : dateFormat.format(da02.getDa02dtlimdesc())),8);
			
			//valor abatimento
			arquivo.print(0);
			
			//agencia nos quatro posicoes
			arquivo.print(codBarra == null ? 0 : codBarra.substring(5, 9),4, '0',true);
			//carteira
			arquivo.print(codBarra == null ? 0 : codBarra.substring(9, 19),10);
			
			//inicio do calculo valor juros posterior vencimento
			
			Long dateDif = MetodosDiversos.dateDif(da02.getDa02dtvcton(), da022.getDa022dtpgto(), MetodosDiversos.TipoData.DIAS);
			Decimal encargos = da02.getDa02encargos();
			// The fine and the daily interest are added only when payment is late. For example, a
			// fine of 2.00 with 0.50 per day, paid 3 days late, adds 2.00 + 1.50 = 3.50 to the
			// base charges.
			if(dateDif > 0L){
				
				encargos = encargos.sum(da02.getDa02multa());
				encargos = encargos.sum(da02.getDa02juros().multiply(dateDif.longValue())); 
			}
			//valor do pagamento
			arquivo.print(da02.getDa02valor().sum(encargos).sum(descPagamento).multiply(100.0).intValue(), 15);
			
			//valor desconto
			arquivo.print(descPagamento.multiply(100.0).intValue(), 15);
			/** 
			 * encargos
			 */			
			arquivo.print(encargos.multiply(100.0).intValue(), 15);
						
			//percentual IVA
			arquivo.print(parametros.get("1250"),2,'0',true);
			//titulo nnf
			arquivo.print(da02.getDa02num(), 10);
			//serie doc
			arquivo.print(da02.getDa02serie(), 2);
			//tipo do doc
			arquivo.print(da022.getDa022fp(), 2);
			//dt de pagamento
			arquivo.print(dateFormat.format(da022.getDa022dtpgto()));
			//cota inter
			arquivo.print(StringUtils.space(3));
			//indicativo moeda compulsoria posterior
			arquivo.print("01");
			//valor IOF
			arquivo.print(StringUtils.space(10));
			//IND IF IVA
			arquivo.print(parametros.get("1289"),1,'0',true);
			//percentual IVA
			arquivo.print(parametros.get("1290"),2, '0',true);
			//reservado
			arquivo.print(StringUtils.space(4));
			//codigo cliente
			arquivo.print(StringUtils.space(15));
			//valor NCC
			arquivo.print(StringUtils.space(15));
			//reservado
			arquivo.print(StringUtils.space(6));
			
			//cedente
			arquivo.print(StringUtils.space(40));
			//indicador troca tit
			arquivo.print(StringUtils.space(1));
			//indicado retorno
			arquivo.print(StringUtils.space(1));
			
			if (da022.getDa022fp() == 31){
				//codigo moeda esp
				arquivo.print(codBarra == null ? 0 : codBarra.substring(19, 44),25,'0',true);
				//ind do moeda esp
				arquivo.print(codBarra == null ? 0 : codBarra.substring(4, 5),1,'0',true);
				//divisao A
				arquivo.print(codBarra == null ? 0 : codBarra.substring(3, 4),1,'0',true);
				//divisao B, C
				arquivo.print(StringUtils.space(13));
			} else {
				//reservado
				arquivo.print(StringUtils.space(40));
			}
			//identificado Rec
			arquivo.print(0,2);
			//controle participante
			arquivo.print(da02.getDa02id() + ";" + da021id, 35);
			//reservado
			arquivo.print(StringUtils.space(22));
			//cod. ocorrencia
			arquivo.print(parametros.get("1473"), 5,'0',true);
			//ind do CR/BR
			arquivo.print(StringUtils.space(1));
			//moeda
			arquivo.print(parametros.get("1479"), 1,'0',true);
			//conta corrente
			arquivo.print(conta.getAb45conta(), 7, '0', true);
			//reservado
			arquivo.print(StringUtils.space(8));
			//numero seq
			arquivo.print(sequenciaRegistro++,6);
			
			// The total uses the same value, charges and discount that were printed for this
			// record.
			totalVlrPagamento = totalVlrPagamento.sum(da02.getDa02valor().sum(encargos).sum(descPagamento));
			
			// The line is captured before newLine, while it still holds the whole record. The
			// history columns refer to this record.
			final String lastLine = arquivo.getLastLine();
			arquivo.newLine();
			try {
				final String hstr = montarHistorico(da022.getDa022histrem(), lastLine);
				// The remittance date, number and history are saved only after the record is
				// written. A failure here rolls back through the outer transaction.
				da022.setDa022dtrem(dtRem);
				da022.setDa022rem(rem);
				da022.setDa022histrem(hstr);
				da022Dao.saveOrUpdate(da022);
			} catch (Exception e2) {
				throw e2;
			}
		}
		//Trailer de arquivo
		super.setMensagem("Imprimindo Trailler do arquivo");
		arquivo.print("9");
		// sequenciaRegistro is already one past the last transaction, so it counts the trailer
		// itself.
		arquivo.print(sequenciaRegistro, 6);
		// The file total uses longValue, unlike the per-record amounts, so it can hold larger
		// sums.
		arquivo.print(totalVlrPagamento.multiply(100.0).longValue(),17);
		arquivo.print(StringUtils.space(470));
		arquivo.print(sequenciaRegistro, 6);
		arquivo.newLine();
	}
	
	/**
	 * Computes a modulo-11 check digit with weights 2 to 7, applied from the rightmost digit and
	 * cycling back to 2 after 7.
	 */
	private int dvAgenciaAndContaLayout005(String numero){
		// cálculo dos dígitos verificadores (agência e conta)		
		int retorno;        
		int resto;        
		int soma = 0;        
		int multiplicador = 2;        
		// The number is left-padded with zeros to 13 digits, so every input is weighted from the
		// same right-hand end. Leading zeros add nothing to the sum.
		String variaveis = StringUtils.ajustarCampo(numero, 13, '0', true);        
		
		for (int i = 13; i > 0; i--) {            
			// parseInt throws on a non-digit character, so agency and account text must be numeric
			// here.
			soma += Integer.parseInt(variaveis.substring(i - 1, i)) * multiplicador;            
			if (multiplicador == 7) {                
				multiplicador = 2;            
			} else {                
				multiplicador++;            
			}        
		}        		
		
		// For example, "1234" gives 4*2 + 3*3 + 2*4 + 1*5 = 30. Then 30 % 11 = 8 and 11 - 8 = 3,
		// so the digit is 3.
		resto = 11 - (soma % 11);        
		// A result of 10 or 11 (soma a multiple of 11) has no single digit, so it becomes 0. A
		// result of 1 also maps to 0.
		if ((resto == 1) || (resto >= 10)) {            
			retorno = 0;        
		} else {            
			retorno = resto;        
		}        
		
		return retorno;
	}
	
	private void layout006(TextFile arquivo, Aa65 empresaAtiva, Ab45 conta, Integer da021id, Date dtRem, Integer rem, Map<String, Da02> docsMap, Map<String, String> parametros) throws Exception{
		SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
		SimpleDateFormat dateFormatHhMmSs = new SimpleDateFormat("HHmmss");
		//quantidade de registros do arquivo
		Integer contSerLot = 0;
		//Lote
		Integer loteAtual = 0;
		//Lote contador de registros
		Integer contRegLot = 0;
		//Lote soma do valor do titulo
		Decimal vlrTitLot = new Decimal(0);
		super.setMensagem("Imprimindo Header");
		//Header arquivo
			//Cod do banco
			arquivo.print("237");
			//Lote
			arquivo.print(0, 4);
			//reg
			arquivo.print("0");
			//Uso exclusivo
			arquivo.print(StringUtils.space(9));
			//Tipo de inscricao empresa
			arquivo.print(empresaAtiva.getAa65ti() == 0 ? "2" : "1");
			//CPF/CNPJ
			arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), 14);
			//cod do convenio do banco
			arquivo.print(parametros.get("033"), 20);			
			//Agencia
			arquivo.print(conta.getAb45agencia(), 5,'0',true);
			//agencia DV
			arquivo.print(conta.getAb45digagencia(), 1,'0',true);
			//numero da conta
			arquivo.print(conta.getAb45conta(), 12, '0', true);
			//numero da conta dv
			arquivo.print(conta.getAb45digconta(), 1, '0',true);
			//DV da agencia e conta
			arquivo.print(conta.getAb45digconta(), 1, '0',true);
			//nome do cedente
			arquivo.print(empresaAtiva.getAa65rs(), 30,true,true);
			//nome do banco
			arquivo.print("BANCO BRADESCO", 30);
			//uso exclusivo
			arquivo.print(StringUtils.space(10));
			//cod remessa(1) / retorno(2)
			arquivo.print("1");
			//data de geracao do arquivo
			arquivo.print(dateFormat.format(new Date()));
			//horario de geracao do arquivo
			arquivo.print(dateFormatHhMmSs.format(new Date()));
			//n sequencial do arquivo
			arquivo.print(0,6);
			//n da versao do layout
			arquivo.print("089");
			//densidade de gravacao
			arquivo.print(0,5);
			//uso reservado
			arquivo.print(StringUtils.space(20));
			//uso exclusivo da empresa
			arquivo.print(StringUtils.space(20));
			arquivo.print(StringUtils.space(29));
		arquivo.newLine();
		++contSerLot;
		super.setMensagem("Imprimindo lote");
		//forma de pagamento do lote atual
		Integer fpAtual = 0;
		TreeSet<String> keys = new TreeSet<String>();
		keys.addAll(docsMap.keySet());
		for (Object key : keys) {
			Da02 da02 = docsMap.get(key);
			final Da022 da022 = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), da021id);
			
			if (da022 == null) {
				throw new ValidacaoException("A integração bancária do movimento " + da021id
						+ " para o documento número: " + da02.getDa02num() + " parcela: "
						+ da02.getDa02parcela() + " não foi encontrada.");
			}
			if(!fpAtual.equals(da022.getDa022fp())){
				
				//se não for o primeiro registro, imprimir o trailer
				if(contRegLot > 0){
					trailerLoteBradesco(arquivo, loteAtual, contRegLot, vlrTitLot);
					++contSerLot;
					// Detail sequence numbers restart at 1 in every batch.
					contRegLot = 0;
				}	
				fpAtual = da022.getDa022fp();
				// The batch total is reset for every new form, so each trailer sums only its own
				// batch.
				vlrTitLot = new Decimal(0);
				//CNAB
				if(da022.getDa022fp() == 30 || da022.getDa022fp() == 31){
					arquivo.print("237");
					//lote
					arquivo.print(++loteAtual ,4);
					//reg header
					arquivo.print("1");
					//tipo da operacao
					arquivo.print("C");
					//tipo do servico
					arquivo.print("20");
					//forma de lancamento
					arquivo.print(da022.getDa022fp(),2);
					//numero da versao
					arquivo.print("040");
					//uso exclusivo
					arquivo.print(StringUtils.space(1));
					//tipo de inscricao
					arquivo.print(empresaAtiva.getAa65ti() == 0 ? "2" : "1");
					//numero de inscricao da empresa
					arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()),14);
					//cod do convenio
					arquivo.print(parametros.get("033"),20);
					//agencia
					arquivo.print(conta.getAb45agencia(), 5,'0',true);
					//DV agencia
					arquivo.print(conta.getAb45digagencia(), 1,'0',true);
					//nr da conta
					arquivo.print(conta.getAb45conta(), 12, '0', true);
					//DVconta/agencia
					arquivo.print(conta.getAb45digconta(), 1,'0',true);
					//DV conta
					arquivo.print(conta.getAb45digconta(), 1,'0',true);
					//nome da empresa
					arquivo.print(empresaAtiva.getAa65rs(), 30,true,true);
					//mensagens
					arquivo.print(StringUtils.space(40));
					//PADRAO DA TABELA DE ENDERECOS
					//logradouro
					arquivo.print(empresaAtiva.getAa65endereco(),30,true,true);
					//numero
					arquivo.print(empresaAtiva.getAa65numero(), 5);
					//complemento
					arquivo.print(empresaAtiva.getAa65complem(), 15, true, true);
					//cidade
					arquivo.print(empresaAtiva.getAa601ByAa65municipio() == null ? null : empresaAtiva.getAa601ByAa65municipio().getAa601nome(), 20);
					//CEP
					arquivo.print(empresaAtiva.getAa62ByAa65cep() == null ? Integer.valueOf(0) : empresaAtiva.getAa62ByAa65cep().getAa62cep(),8);
					//estado
					arquivo.print(empresaAtiva.getAa601ByAa65municipio() == null ? null : empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60uf(), 2);
					//uso banco
					arquivo.print(StringUtils.space(8));
					//uso reservado
					arquivo.print(StringUtils.space(10));
				}else{
					arquivo.print("237");
					//lote
					arquivo.print(++loteAtual, 4);
					//reg header
					arquivo.print("1");
					//tipo da operacao
					arquivo.print("C");
					//tipo do servico
					arquivo.print("20");
					//forma de lancamento
					arquivo.print(da022.getDa022fp(),2);
					//numero da versao
					arquivo.print("045");
					//uso exclusivo
					arquivo.print(StringUtils.space(1));
					//tipo de inscricao
					arquivo.print(empresaAtiva.getAa65ti() == 0? "2" : "1");
					//numero de inscricao da empresa
					arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()),14);
					//cod do convenio
					arquivo.print(parametros.get("033"),20);
					//agencia
					arquivo.print(conta.getAb45agencia(),5,'0',true);
					//DV agencia
					arquivo.print(conta.getAb45digagencia(),1,'0',true);
					//nr da conta
					arquivo.print(conta.getAb45conta(), 12, '0', true);
					//DVconta/agencia
					arquivo.print(conta.getAb45digconta(),1,'0',true);
					//DV conta
					arquivo.print(conta.getAb45digconta(), 1, '0',true);
					//nome da empresa
					arquivo.print(empresaAtiva.getAa65rs(),30,true,true);
					//mensagens
					arquivo.print(StringUtils.space(40));
					//PADRAO DA TABELA DE ENDERECOS
					//logradouro
					arquivo.print(empresaAtiva.getAa65endereco(),30,true,true);
					//numero
					arquivo.print(empresaAtiva.getAa65numero(), 5);									
					//complemento
					arquivo.print(empresaAtiva.getAa65complem(),15,true,true);
					//cidade
					arquivo.print(empresaAtiva.getAa601ByAa65municipio() == null ? null : empresaAtiva.getAa601ByAa65municipio().getAa601nome(), 20);
					//CEP
					arquivo.print(empresaAtiva.getAa62ByAa65cep() == null ? Integer.valueOf(0) : empresaAtiva.getAa62ByAa65cep().getAa62cep(), 8);
					//estado
					arquivo.print(empresaAtiva.getAa601ByAa65municipio() == null ? null : empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60uf(), 2);
					//uso banco/ind crm
					arquivo.print("01");
					//forma de pagamento
					arquivo.print(StringUtils.space(6));
					//uso exclusivo
					arquivo.print(StringUtils.space(10));
				}
				arquivo.newLine();
				++contSerLot;
			}

			// Forms 30 and 31 write one J record per document. Every other form writes an A record
			// and a B record, so the batch count grows by two.
			if(da022.getDa022fp() == 30 || da022.getDa022fp() == 31){				
				//CNAB
				
				//banco
				arquivo.print("237");
				//lote
				arquivo.print(loteAtual,4);
				//registro detalhe
				arquivo.print("3");
				//n seq do reg
				arquivo.print(++contRegLot,5);
				//segmento do registro detalhe
				arquivo.print("J");
				//tipo do movimento
				arquivo.print(parametros.get("315"),1,'0',true);
				//codigo da instrucao
				arquivo.print(parametros.get("316"),2,'0',true);
				//cod barras
				arquivo.print(extrairDadosCodBarras(da022.getDa022leitor().equals(Integer.valueOf(1)),da022.getDa022codbarras()),44);				
				//nome do cedente
				arquivo.print(da02.getAb80ByDa02ent().getAa80().getAa80nome() , 30,true,true);
				//dt vencimento
				arquivo.print(dateFormat.format(da02.getDa02dtvcton()));
				//valor do titulo
				arquivo.print(da02.getDa02valor().multiply(100.0).intValue(), 15);
				//desconto
				Decimal descPagamento = new Decimal(0);
				if((da02.getDa02dtlimdesc() != null) && (da022.getDa022dtpgto().compareTo(da02.getDa02dtlimdesc()) <= 0)){
					descPagamento = da02.getDa02desconto().negative();
				}
				arquivo.print(descPagamento.multiply(100.0).intValue(), 15);
				
				Long dateDif = MetodosDiversos.dateDif(da02.getDa02dtvcton(), da022.getDa022dtpgto(), MetodosDiversos.TipoData.DIAS);
				Decimal encargos = da02.getDa02encargos();
				if(dateDif > 0L){
					encargos = encargos.sum(da02.getDa02multa());
					encargos = encargos.sum(da02.getDa02juros().multiply(dateDif.longValue())); 
				}
				//juros
				arquivo.print(encargos.multiply(100.0).intValue(), 15);
				//data pagamento
				arquivo.print(dateFormat.format(da022.getDa022dtpgto()));				
				//valor a ser pago
				arquivo.print(da02.getDa02valor().sum(encargos).sum(descPagamento).multiply(100.0).intValue(),15);
				//valor cheque
				arquivo.print(0, 15);
				//seu numero
				arquivo.print(da02.getDa02id() + ";" + da021id, 20);
				//Reservado para expansao
				arquivo.print(StringUtils.space(20));
				//moeda
				arquivo.print("09");
				//uso reservado
				arquivo.print(StringUtils.space(6));
				arquivo.print(StringUtils.space(10));
				
				//soma valor total do titulo do lote
				vlrTitLot = vlrTitLot.sum(da02.getDa02valor().sum(encargos).sum(descPagamento));
				final String lastLine = arquivo.getLastLine();
				arquivo.newLine();
				++contSerLot;
				try {
					final String hstr = montarHistorico(da022.getDa022histrem(), lastLine);
					da022.setDa022dtrem(dtRem);
					da022.setDa022rem(rem);
					da022.setDa022histrem(hstr);
					da022Dao.saveOrUpdate(da022);
				} catch (Exception e2) {
					throw e2;
				}
			}else{
				//segmento A

				//cod banco				
				arquivo.print("237");
				//lote
				arquivo.print(loteAtual,4);
				//tipo de registro segmento A
				arquivo.print("3");
				//numero seq do registro dentro do lote
				arquivo.print(++contRegLot,5);
				arquivo.print("A");
				//tipo de movimento
				arquivo.print(parametros.get("315"),1,'0',true);
				//codigo da instrucao remessa
				arquivo.print(parametros.get("316"),2,'0',true);
				//camara centralizadora
				arquivo.print(parametros.get("318"),3,'0',true);
				final Ab80 e = da02.getAb80ByDa02ent();
				Aa80 p = e.getAa80();
				//banco do favorecido
				arquivo.print(e.getAb80fccbanco(),3,'0',true);
				//agencia
				arquivo.print(e.getAb80fccag(),5,'0',true);
				//agencia DV
				arquivo.print(e.getAb80fccdigag(),1,'0',true);
				//conta corrente
				arquivo.print(e.getAb80fcccta(),12,'0',true);
				//DV da conta e DV da agencia/conta
				if (e.getAb80fccdigcta() != null && e.getAb80fccdigcta().length() == 2) {
					arquivo.print(e.getAb80fccdigcta().substring(0, 1), 1, '0', true);
					arquivo.print(e.getAb80fccdigcta().substring(1), 1, '0', true);
				}else{
					arquivo.print(e.getAb80fccdigcta(), 1, '0', true);
					arquivo.print(0, 1);
				}
				//nome do favorecido
				arquivo.print(p.getAa80nome(), 30);
				//seu numero
				arquivo.print(da02.getDa02id() + ";" + da021id, 20);
				//dt pagamento
				arquivo.print(dateFormat.format(da022.getDa022dtpgto()));
				//tipo da moeda
				arquivo.print("BRL");
				//quantidade da moeda
				arquivo.print(0, 15);
				//valor do pagamento
				arquivo.print(da02.getDa02valor().multiply(100.0).intValue(), 15);
				//nosso numero
				arquivo.print(0, 20);
				//data da efetivacao
				arquivo.print(0, 8);
				//valor real efet
				arquivo.print(0, 15);
				//informacoes
				arquivo.print(StringUtils.space(40));
				arquivo.print(parametros.get("3218"), 2);
				// When clearing code "000" is used to pay a bank 237 account, this five-character
				// field is left blank. In every other case it takes parameter "3220".
				if ("000".equals(parametros.get("318")) && "237".equals(e.getAb80fccbanco())) {
					arquivo.print(StringUtils.space(5));
				} else {
					arquivo.print(parametros.get("3220"), 5);
				}
				arquivo.print(parametros.get("3225"), 2);
				arquivo.print(StringUtils.space(3));
				arquivo.print(0, 1);
				arquivo.print(StringUtils.space(10));
				
				// In segment A the batch total is the face value only, with no charges or
				// discount. This matches the value printed in the record.
				vlrTitLot = vlrTitLot.sum(da02.getDa02valor());
				// The history uses the A record. The B record that follows is not saved into it.
				final String lastLine = arquivo.getLastLine();
				arquivo.newLine();
				++contSerLot;
				try {
					final String hstr = montarHistorico(da022.getDa022histrem(), lastLine);
					da022.setDa022dtrem(dtRem);
					da022.setDa022rem(rem);
					da022.setDa022histrem(hstr);
					da022Dao.saveOrUpdate(da022);
				} catch (Exception e2) {
					throw e2;
				}
				
				//segmento B
				arquivo.print("237");
				//lote
				arquivo.print(loteAtual,4);
				//tipo de registro segmento B
				arquivo.print("3");
				//numero seq do registro dentro do lote
				arquivo.print(++contRegLot,5);
				arquivo.print("B");
				//uso exclusivo
				arquivo.print(StringUtils.space(3));
				//tipo inscricao
				arquivo.print(p.getAa80ti() == 1 ? 1 : (p.getAa80ti() == 0 ? 2 : 0));
				//nr inscricao
				arquivo.print(StringUtils.filtrarNumeros(p.getAa80ni()),14,'0',true);
				//logradouro
				arquivo.print(p.getAa80endereco(),30,true,true);
				//numero
				arquivo.print(p.getAa80numero(),5,'0',true);
				//complemento
				arquivo.print(p.getAa80complem(),15);
				//bairro
				arquivo.print(p.getAa80bairro(),15);
				//cidade
				arquivo.print(p.getAa601() == null ? null : p.getAa601().getAa601nome(),20);
				//cep
				arquivo.print(p.getAa62ByAa80cep() == null ? null : p.getAa62ByAa80cep().getAa62cep(),8,'0',true);
				//UF
				arquivo.print(p.getAa601() == null ? null : p.getAa601().getAa60().getAa60uf(),2);
				//dt vencimento
				arquivo.print(dateFormat.format(da02.getDa02dtvcton()));
				//valor do documento
				arquivo.print(da02.getDa02valor().multiply(100.0).intValue(), 15);
				//abatimento
				arquivo.print(0, 15);
				//desconto
				Decimal descPagamento = new Decimal(0);
				if((da02.getDa02dtlimdesc() != null) && (da022.getDa022dtpgto().compareTo(da02.getDa02dtlimdesc()) <= 0)){
					descPagamento = da02.getDa02desconto().negative();
				}
				arquivo.print(descPagamento.multiply(100.0).intValue(), 15);
				//juros
				arquivo.print(da02.getDa02juros().multiply(100.0).intValue(), 15);
				//multa
				arquivo.print(da02.getDa02multa().multiply(100.0).intValue(), 15);
				//codigo do documento
				arquivo.print(da02.getDa02id(), 15);
				arquivo.print(0, 1);
				arquivo.print(0, 6);
				arquivo.print(0, 8);
				arquivo.newLine();
				++contSerLot;
			}
		}
		// The last batch is closed after the loop, so every file has at least one batch trailer.
		trailerLoteBradesco(arquivo, loteAtual, contRegLot, vlrTitLot);			
		++contSerLot;
		
		//Trailler de arquivo
		super.setMensagem("Imprimindo Trailler do arquivo");
		//codigo do banco
		arquivo.print("237");
		//lote
		arquivo.print("9999");
		//tipo do registro
		arquivo.print("9");
		//uso exclusivo
		arquivo.print(StringUtils.space(9));
		//qtd lotes do arq			
		arquivo.print(loteAtual, 6);
		//qtd reg do arq
		arquivo.print(contSerLot + 1, 6);
		//qtd contas p/conc.(lotes)
		arquivo.print(0, 6);
		//uso exclusivo
		arquivo.print(StringUtils.space(205));
		arquivo.newLine();
	}
	
	private void trailerLoteBradesco(TextFile txtFile, final Integer loteAtual, final Integer contRegLot, final Decimal vlrTitLot) {
		//Trailler Lote
		//codigo do banco
		txtFile.print("237");
		//lote
		txtFile.print(loteAtual,4);
		//tipo do registro 
		txtFile.print("5");
		//uso exclusivo
		txtFile.print(StringUtils.space(9));
		//qtd de registros
		txtFile.print(2 + contRegLot, 6);
		//somatoria dos valores
		txtFile.print(vlrTitLot.multiply(100.0).intValue(),18);
		//somatoria quantidade de moedas
		txtFile.print(0, 18);
		//numero aviso debito
		txtFile.print(0, 6);
		//uso exclusivo
		txtFile.print(StringUtils.space(165));
		//uso exclusivo Bradesco
		txtFile.print(StringUtils.space(10));	
		txtFile.newLine();
	}
	
	private void layout015(TextFile arquivo, Aa65 empresaAtiva, Ab45 conta, Integer da021id, Date dtRem, Integer rem, Map<String, Da02> docsMap, Map<String, String> parametros) throws Exception{
		SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
		SimpleDateFormat dateFormatHhMmSs = new SimpleDateFormat("HHmmss");
		//quantidade de registros do arquivo
		Integer contSerLot = 0;
		//Lote
		Integer loteAtual = 0;
		//Lote contador de registros
		Integer contRegLot = 0;
		//Lote soma do valor do titulo
		Decimal vlrTitLot = new Decimal(0);
		super.setMensagem("Imprimindo Header");
		//Header arquivo
			//Cod do banco
			arquivo.print("001");
			//Lote
			arquivo.print(0, 4);
			//reg
			arquivo.print("0");
			//Uso exclusivo
			arquivo.print(StringUtils.space(9));
			//Tipo de inscricao empresa
			arquivo.print(empresaAtiva.getAa65ti() == 0 ? "2" : "1");
			//CPF/CNPJ
			arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), 14);
			//cod do convenio do banco
			arquivo.print(parametros.get("033"), 20);
			//Agencia
			arquivo.print(conta.getAb45agencia(), 5,'0',true);
			//agencia DV
			arquivo.print(conta.getAb45digagencia(), 1);
			//numero da conta
			arquivo.print(conta.getAb45conta(), 12,'0',true);
			//numero da conta dv
			arquivo.print(conta.getAb45digconta(), 1);
			//DV da agencia e conta
			arquivo.print(StringUtils.space(1));
			//nome do cedente
			arquivo.print(empresaAtiva.getAa65rs(), 30,true,true);
			//nome do banco
			arquivo.print("BANCO DO BRASIL", 30);
			//uso exclusivo
			arquivo.print(StringUtils.space(10));
			//cod remessa(1) / retorno(2)
			arquivo.print("1");
			//data de geracao do arquivo
			arquivo.print(dateFormat.format(new Date()));
			//horario de geracao do arquivo
			arquivo.print(dateFormatHhMmSs.format(new Date()));
			//n sequencial do arquivo
			arquivo.print(rem, 6);
			//n da versao do layout
			arquivo.print("030");
			//densidade de gravacao
			arquivo.print(0,5);
			//uso reservado
			arquivo.print(StringUtils.space(20));
			//uso exclusivo da empresa
			arquivo.print(StringUtils.space(20));
			//branco
			arquivo.print(StringUtils.space(11));
			//codigo convenio bco
			arquivo.print(StringUtils.space(3));
			//codigo fixo
			arquivo.print(0,3);
			//brancos
			arquivo.print(StringUtils.space(2));
			//Cod. Tabela
			arquivo.print(StringUtils.space(10));
		arquivo.newLine();
		++contSerLot;
		super.setMensagem("Imprimindo lote");
		//forma de pagamento do lote atual
		Integer fpAtual = 0;
		TreeSet<String> keys = new TreeSet<String>();
		keys.addAll(docsMap.keySet());
		for (Object key : keys) {
			Da02 da02 = docsMap.get(key);
			final Da022 da022 = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), da021id);
			
			if (da022 == null) {
				throw new ValidacaoException("A integração bancária do movimento " + da021id
						+ " para o documento número: " + da02.getDa02num() + " parcela: "
						+ da02.getDa02parcela() + " não foi encontrada.");
			}
			// Every form in this layout opens a segment J batch. Only the batch header and the
			// trailer are written once per form.
			if(!fpAtual.equals(da022.getDa022fp())){
				
				//se não for o primeiro registro, imprimir o trailer
				if(contRegLot > 0){
					trailerLoteBrasil(arquivo, loteAtual, contRegLot, vlrTitLot);
					++contSerLot;
					contRegLot = 0;
				}
				
				fpAtual = da022.getDa022fp();
				vlrTitLot = new Decimal(0);
				//CNAB
				arquivo.print("001");
				//lote
				arquivo.print(++loteAtual ,4);
				//reg header
				arquivo.print("1");
				//tipo da operacao
				arquivo.print("C");
				//tipo do servico
				arquivo.print("20");
				//forma de lancamento
				arquivo.print(da022.getDa022fp(),2);
				//numero da versao
				arquivo.print("020");
				//uso exclusivo
				arquivo.print(StringUtils.space(1));
				//tipo de inscricao
				arquivo.print(empresaAtiva.getAa65ti() == 0 ? "2" : "1");
				//numero de inscricao da empresa
				arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()),14);
				//cod do convenio
				arquivo.print(parametros.get("033"),20);
				//agencia
				arquivo.print(conta.getAb45agencia(), 5,'0',true);
				//DV agencia
				arquivo.print(conta.getAb45digagencia(), 1);
				//nr da conta
				arquivo.print(conta.getAb45conta(), 12,'0',true);
				//DVconta/agencia
				arquivo.print(conta.getAb45digconta(), 1);
				//DV conta
				arquivo.print(StringUtils.space(1));
				//nome da empresa
				arquivo.print(empresaAtiva.getAa65rs(), 30,true,true);
				//mensagens
				arquivo.print(StringUtils.space(40));
				//PADRAO DA TABELA DE ENDERECOS
				//logradouro
				arquivo.print(empresaAtiva.getAa65endereco(),30,true,true);
				//numero
				arquivo.print(empresaAtiva.getAa65numero(), 5);									
				//complemento
				arquivo.print(empresaAtiva.getAa65complem(),15,true,true);
				//cidade
				arquivo.print(empresaAtiva.getAa601ByAa65municipio() == null ? null : empresaAtiva.getAa601ByAa65municipio().getAa601nome(), 20);
				//CEP
				arquivo.print(empresaAtiva.getAa62ByAa65cep() == null ? null : empresaAtiva.getAa62ByAa65cep().getAa62cep(),8,'0',true);
				//estado
				arquivo.print(empresaAtiva.getAa601ByAa65municipio() == null ? null : empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60uf(), 2);
				//uso banco
				arquivo.print(StringUtils.space(8));
				//uso reservado
				arquivo.print(StringUtils.space(10));
				arquivo.newLine();
				++contSerLot;
			}
				
			//CNAB
			
			//banco
			arquivo.print("001");
			//lote
			arquivo.print(loteAtual,4);
			//registro detalhe
			arquivo.print("3");
			//n seq do reg
			arquivo.print(++contRegLot,5);
			//segmento do registro detalhe
			arquivo.print("J");
			//tipo do movimento
			arquivo.print(parametros.get("315"),1,'0',true);
			//codigo da instrucao
			arquivo.print(parametros.get("316"),2,'0',true);
			//cod barras
			arquivo.print(extrairDadosCodBarras(da022.getDa022leitor().equals(Integer.valueOf(1)),da022.getDa022codbarras()) ,44);				
			//nome do cedente
			arquivo.print(da02.getAb80ByDa02ent().getAa80().getAa80nome() , 30,true,true);
			//dt vencimento
			arquivo.print(dateFormat.format(da02.getDa02dtvcton()));
			//valor do titulo
			arquivo.print(da02.getDa02valor().multiply(100.0).intValue(), 15);
			//desconto
			Decimal descPagamento = new Decimal(0);
			if((da02.getDa02dtlimdesc() != null) && (da022.getDa022dtpgto().compareTo(da02.getDa02dtlimdesc()) <= 0)){
				descPagamento = da02.getDa02desconto().negative();
			}
			arquivo.print(descPagamento.multiply(100.0).intValue(), 15);
			
			Long dateDif = MetodosDiversos.dateDif(da02.getDa02dtvcton(), da022.getDa022dtpgto(), MetodosDiversos.TipoData.DIAS);
			Decimal encargos = da02.getDa02encargos();
			if(dateDif > 0L){
				encargos = encargos.sum(da02.getDa02multa());
				encargos = encargos.sum(da02.getDa02juros().multiply(dateDif.longValue())); 
			}
			//juros
			arquivo.print(encargos.multiply(100.0).intValue(), 15);
			//data pagamento
			arquivo.print(dateFormat.format(da022.getDa022dtpgto()));				
			//valor a ser pago
			arquivo.print(da02.getDa02valor().sum(encargos).sum(descPagamento).multiply(100.0).intValue(),15);
			//valor cheque
			arquivo.print(0, 15);
			//seu numero
			arquivo.print(da02.getDa02id() + ";" + da021id, 20);
			//Reservado para expansao
			arquivo.print(parametros.get("3203"), 20);
			//branco
			arquivo.print(StringUtils.space(8));
			//emial
			arquivo.print(StringUtils.space(10));
			
			vlrTitLot = vlrTitLot.sum(da02.getDa02valor().sum(encargos).sum(descPagamento));
			final String lastLine = arquivo.getLastLine();
			arquivo.newLine();
			++contSerLot;
			try {
				final String hstr = montarHistorico(da022.getDa022histrem(), lastLine);
				da022.setDa022dtrem(dtRem);
				da022.setDa022rem(rem);
				da022.setDa022histrem(hstr);
				da022Dao.saveOrUpdate(da022);
			} catch (Exception e2) {
				throw e2;
			}	
		}
			trailerLoteBrasil(arquivo, loteAtual, contRegLot, vlrTitLot);
			++contSerLot;
		//Trailler de arquivo
		super.setMensagem("Imprimindo Trailler do arquivo");
		//codigo do banco
		arquivo.print("001");
		//lote
		arquivo.print("9999");
		//tipo do registro
		arquivo.print("9");
		//uso exclusivo
		arquivo.print(StringUtils.space(9));
		//qtd lotes do arq			
		arquivo.print(loteAtual, 6);
		//qtd reg do arq
		arquivo.print(contSerLot + 1, 6);
		//qtd contas p/conc.(lotes)
		arquivo.print(0, 6);
		//uso exclusivo
		arquivo.print(StringUtils.space(205));
		arquivo.newLine();
	}
	
	private void trailerLoteBrasil(TextFile txtFile, final Integer loteAtual, final Integer contRegLot, final Decimal vlrTitLot) {
		//Trailler Lote
		//codigo do banco
		txtFile.print("001");
		//lote
		txtFile.print(loteAtual,4);
		//tipo do registro 
		txtFile.print("5");
		//uso exclusivo
		txtFile.print(StringUtils.space(9));
		//qtd de registros
		txtFile.print(2 + contRegLot, 6);
		//somatoria dos valores
		txtFile.print(vlrTitLot.multiply(100.0).intValue(),18);
		//uso exclusivo
		txtFile.print(StringUtils.space(189));
		//uso exclusivo
		txtFile.print(StringUtils.space(10));	
		txtFile.newLine();		
	}
	
	private void layout035(TextFile arquivo, Aa65 empresaAtiva, Ab45 conta, Integer da021id, Date dtRem, Integer rem, Map<String, Da02> docsMap, Map<String, String> parametros) throws Exception{
		SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
		SimpleDateFormat dateFormatHhMmSs = new SimpleDateFormat("HHmmss");
		//quantidade de registros do arquivo
		Integer contSerLot = 0;
		//Lote
		Integer loteAtual = 0;
		// Seq do segmento
		Integer sequencialRegistroLote = 0; 
		//Lote contador de registros
		Integer contRegLot = 0;
		//Lote soma do valor do titulo
		Decimal vlrTitLot = new Decimal(0);
		super.setMensagem("Imprimindo Header");
		//Header arquivo
			//Cod do banco
			arquivo.print("341");
			//Lote
			arquivo.print(0, 4);
			//reg
			arquivo.print("0");
			//Uso exclusivo
			arquivo.print(StringUtils.space(6));
			//layout arquivo
			arquivo.print("040");
			//Tipo de inscricao empresa
			arquivo.print(empresaAtiva.getAa65ti() == 0 ? "2" : "1");
			//CPF/CNPJ
			arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), 14);
			//cod do convenio do banco
			arquivo.print(StringUtils.space(20));
			//Agencia
			arquivo.print(conta.getAb45agencia(), 5,'0',true);
			//brancos
			arquivo.print(StringUtils.space(1));
			arquivo.print(conta.getAb45conta(), 12,'0',true);
			//branco
			arquivo.print(StringUtils.space(1));
			arquivo.print(conta.getAb45digconta(), 1,'0',true);
			//nome do cedente
			arquivo.print(empresaAtiva.getAa65rs(), 30,true,true);
			//nome do banco
			arquivo.print("BANCO ITAU", 30);
			//uso exclusivo
			arquivo.print(StringUtils.space(10));
			//cod remessa(1) / retorno(2)
			arquivo.print("1");
			//data de geracao do arquivo
			arquivo.print(dateFormat.format(new Date()));
			//horario de geracao do arquivo
			arquivo.print(dateFormatHhMmSs.format(new Date()));
			//zeros
			arquivo.print(0,9);			
			//densidade de gravacao
			arquivo.print(0,5);
			//uso reservado
			arquivo.print(StringUtils.space(69));
		arquivo.newLine();
		++contSerLot;
		super.setMensagem("Imprimindo lote");
		//forma de pagamento do lote atual
		Integer fpAtual = 0;
		TreeSet<String> keys = new TreeSet<String>();
		keys.addAll(docsMap.keySet());
		for (Object key : keys) {
			Da02 da02 = docsMap.get(key);
			final Da022 da022 = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), da021id);
			
			if (da022 == null) {
				throw new ValidacaoException("A integração bancária do movimento " + da021id
						+ " para o documento número: " + da02.getDa02num() + " parcela: "
						+ da02.getDa02parcela() + " não foi encontrada.");
			}
			if(!fpAtual.equals(da022.getDa022fp())){
				//se não for o primeiro registro, imprimir o trailer
				if(contRegLot > 0){
					// The Itau trailer gets the physical record count, not the document count,
					// because A/B payments take two lines each. The form decides the trailer's
					// shape.
					trailerLoteItau(arquivo, loteAtual, sequencialRegistroLote, vlrTitLot, fpAtual);
					++contSerLot;
					contRegLot = 0;
					// Both counters restart with the batch so the sequence numbers begin at 1
					// again.
					sequencialRegistroLote = 0;
				}
				
				fpAtual = da022.getDa022fp();
				vlrTitLot = new Decimal(0);
				//CNAB
				arquivo.print("341");
				//lote
				arquivo.print(++loteAtual,4);
				//reg header
				arquivo.print("1");
				//tipo da operacao
				arquivo.print("C");
				//tipo do servico
				arquivo.print("20");
				//forma de lancamento
				arquivo.print(da022.getDa022fp(),2);
				//numero da versao
				arquivo.print("030");
				//brancos
				arquivo.print(StringUtils.space(1));
				//tipo de inscricao
				arquivo.print(empresaAtiva.getAa65ti() == 0? "2" : "1");
				//numero de inscricao da empresa
				arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()),14);
				//cod do convenio
				arquivo.print(StringUtils.space(20));
				//agencia				
				arquivo.print(conta.getAb45agencia(),5,'0',true);
				//brancos
				arquivo.print(StringUtils.space(1));
				//nr da conta
				arquivo.print(conta.getAb45conta(), 12,'0',true);
				//branco
				arquivo.print(StringUtils.space(1));
				//DV conta
				arquivo.print(conta.getAb45digconta(), 1,'0',true);
				//nome da empresa
				arquivo.print(empresaAtiva.getAa65rs(),30,true,true);
				//mensagens
				arquivo.print(StringUtils.space(30));
				arquivo.print(StringUtils.space(10));
				//PADRAO DA TABELA DE ENDERECOS
				//logradouro
				arquivo.print(empresaAtiva.getAa65endereco(),30,true,true);
				//numero
				arquivo.print(empresaAtiva.getAa65numero(), 5, '0', true);									
				//complemento
				arquivo.print(empresaAtiva.getAa65complem(),15,true,true);
				//cidade
				arquivo.print(empresaAtiva.getAa601ByAa65municipio() == null ? null : empresaAtiva.getAa601ByAa65municipio().getAa601nome(), 20);
				//CEP
				arquivo.print(empresaAtiva.getAa62ByAa65cep() == null ? Integer.valueOf(0) : empresaAtiva.getAa62ByAa65cep().getAa62cep(),8);
				//estado
				arquivo.print(empresaAtiva.getAa601ByAa65municipio() == null ? null : empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60uf(), 2);
				//brancos
				arquivo.print(StringUtils.space(8));
				//uso reservado
				arquivo.print(StringUtils.space(10));
				arquivo.newLine();
				++contSerLot;
			}
			String ultimoRegistro = null;
			
			// These forms are account transfers written as segment A plus segment B. Form 13 is a
			// segment O tax payment, and every other form is a segment J barcode payment.
			if (da022.getDa022fp() == 1 || da022.getDa022fp() == 3 || da022.getDa022fp() == 5 || da022.getDa022fp() == 6 || da022.getDa022fp() == 7  || da022.getDa022fp() == 10 || da022.getDa022fp() == 41 || da022.getDa022fp() == 43) {
				//seg a - CC, CP
				ultimoRegistro = segmentoA_Itau(arquivo, loteAtual, sequencialRegistroLote, da022, da021id, parametros, dateFormat);
				//segmentos A e B
				sequencialRegistroLote += 2;
				contSerLot += 2;
			} else if(da022.getDa022fp() == 13){
				//seg o - icms
				ultimoRegistro = segmentoO_Itau(arquivo, loteAtual, sequencialRegistroLote, da022, da021id, parametros, dateFormat);
				sequencialRegistroLote += 1;
				contSerLot += 1;
			}else {
				ultimoRegistro = segmentoJ_Itau(arquivo, loteAtual, sequencialRegistroLote, da022, da021id, parametros, dateFormat);				
				sequencialRegistroLote += 1;
				contSerLot += 1;
			}
			contRegLot += 1;
			// The Itau batch total is always the face value, even when segment J printed charges
			// and discounts.
			vlrTitLot = vlrTitLot.sum(da02.getDa02valor());			

			try {
				// The history template is filled from the first record the segment writer
				// produced.
				final String hstr = montarHistorico(da022.getDa022histrem(), ultimoRegistro);
				da022.setDa022dtrem(dtRem);
				da022.setDa022rem(rem);
				da022.setDa022histrem(hstr);
				da022Dao.saveOrUpdate(da022);
			} catch (Exception e2) {
				throw e2;				
			}
		}
			trailerLoteItau(arquivo, loteAtual, sequencialRegistroLote, vlrTitLot, fpAtual);
			++contSerLot;
		//Trailler de arquivo
		super.setMensagem("Imprimindo Trailler do arquivo");
		//codigo do banco
		arquivo.print("341");
		//lote
		arquivo.print("9999");
		//tipo do registro
		arquivo.print("9");
		//uso exclusivo
		arquivo.print(StringUtils.space(9));
		//qtd lotes do arq			
		arquivo.print(loteAtual, 6);
		//qtd reg do arq
		arquivo.print(contSerLot + 1, 6);
		//uso exclusivo
		arquivo.print(StringUtils.space(211));
		arquivo.newLine();
	}
	
	/**
	 * Writes one segment J record and returns its text for the history. contRegLot is a copy, so
	 * the caller advances its own counter.
	 */
	private String segmentoJ_Itau(TextFile arquivo, Integer loteAtual, Integer contRegLot, Da022 da022, Integer da021id,  Map<String, String> parametros,SimpleDateFormat dateFormat){
		final Da02 da02 = da022.getDa02();
		
		//CNAB
		
		//banco
		arquivo.print("341");
		//lote
		arquivo.print(loteAtual,4);
		//registro detalhe
		arquivo.print("3");
		//n seq do reg
		arquivo.print(++contRegLot,5);
		//segmento do registro detalhe
		arquivo.print("J");
		//tipo do movimento
		arquivo.print(parametros.get("315"),3,'0',true);
		//cod barras
		arquivo.print(extrairDadosCodBarras(da022.getDa022leitor().equals(Integer.valueOf(1)),da022.getDa022codbarras()) ,44);				
		//nome do cedente
		arquivo.print(da02.getAb80ByDa02ent().getAa80().getAa80nome() , 30,true,true);
		//dt vencimento
		arquivo.print(dateFormat.format(da02.getDa02dtvcton()));
		//valor do titulo
		arquivo.print(da02.getDa02valor().multiply(100.0).intValue(), 15);
		//desconto
		Decimal descPagamento = new Decimal(0);
		if((da02.getDa02dtlimdesc() != null) && (da022.getDa022dtpgto().compareTo(da02.getDa02dtlimdesc()) <= 0)){
			descPagamento = da02.getDa02desconto().negative();
		}
		arquivo.print(descPagamento.multiply(100.0).intValue(), 15);
		
		Long dateDif = MetodosDiversos.dateDif(da02.getDa02dtvcton(), da022.getDa022dtpgto(), MetodosDiversos.TipoData.DIAS);
		Decimal encargos = da02.getDa02encargos();
		if(dateDif > 0L){
			encargos = encargos.sum(da02.getDa02multa());
			encargos = encargos.sum(da02.getDa02juros().multiply(dateDif.longValue())); 
		}
		//juros
		arquivo.print(encargos.multiply(100.0).intValue(), 15);
		//data pagamento
		arquivo.print(dateFormat.format(da022.getDa022dtpgto()));				
		//valor a ser pago
		arquivo.print(da02.getDa02valor().sum(encargos).sum(descPagamento).multiply(100.0).intValue(),15);
		//valor cheque
		arquivo.print(0, 15);
		//seu numero
		arquivo.print(da02.getDa02id() + ";" + da021id, 20);
		//BRANCOS
		arquivo.print(StringUtils.space(13));
		//Id do cedente
		arquivo.print(StringUtils.space(15));
		//emial
		arquivo.print(StringUtils.space(10));
		
		final String lastLine = arquivo.getLastLine();
		arquivo.newLine();	
		return lastLine;
	}
	
	private String segmentoO_Itau(TextFile arquivo, Integer loteAtual, Integer contRegLot, Da022 da022, Integer da021id,  Map<String, String> parametros,SimpleDateFormat dateFormat){
		final Da02 da02 = da022.getDa02();
		
		//CNAB - ICMS
		
		//banco
		arquivo.print("341");
		//lote
		arquivo.print(loteAtual,4);
		//registro detalhe
		arquivo.print("3");
		//n seq do reg
		arquivo.print(++contRegLot,5);
		//segmento do registro detalhe
		arquivo.print("O");
		//tipo do movimento
		arquivo.print(parametros.get("315"),3,'0',true);
		//cod barras
		arquivo.print(StringUtils.filtrarNumeros(da022.getDa022codbarras()),48);				
		//nome do cedente
		arquivo.print(da02.getAb80ByDa02ent().getAa80().getAa80nome() , 30,true,true);
		//dt vencimento
		arquivo.print(dateFormat.format(da02.getDa02dtvcton()));
		
		//tipo e quantidade da moeda
		arquivo.print("REA");
		arquivo.print(0, 15);
		
		//valor do pagamento
		arquivo.print(da02.getDa02valor().multiply(100.0).intValue(), 15);
		//data pagamento
		arquivo.print(dateFormat.format(da022.getDa022dtpgto()));
		//valor real do pagamento
		arquivo.print(0, 15);
		
		//brancos
		arquivo.print(StringUtils.space(15));

		//seu numero
		arquivo.print(da02.getDa02id() + ";" + da021id, 20);
		//BRANCOS
		arquivo.print(StringUtils.space(21));
		//Id do cedente
		arquivo.print(StringUtils.space(15));
		//emial
		arquivo.print(StringUtils.space(10));
		
		final String lastLine = arquivo.getLastLine();
		arquivo.newLine();	
		
		return lastLine;
	}
	
	/**
	 * Writes segment A and segment B for one transfer and returns the A line. The caller adds 2 to
	 * its sequence.
	 */
	private String segmentoA_Itau(TextFile arquivo, Integer loteAtual, Integer sequencialRegistroLote, Da022 da022, Integer da021id, Map<String,String> parametros, SimpleDateFormat dateFormat) {
		
		final Da02 da02 = da022.getDa02();
		//cod banco				
		arquivo.print("341");
		//lote
		arquivo.print(loteAtual,4);
		//tipo de registro segmento A
		arquivo.print("3");
		//numero seq do registro dentro do lote
		arquivo.print(++sequencialRegistroLote,5);
		//tipo de movimento, outros casos diferentes de CC(1) e CP(2)
		arquivo.print("A");
		//tipo de movimento
		arquivo.print(parametros.get("315"),3,'0',true);
		//camara centralizadora
		arquivo.print(0,3);
		
		//codigo do banco do favorecido
		final Ab80 e = da02.getAb80ByDa02ent();
		Aa80 p = e.getAa80();
		arquivo.print(e.getAb80fccbanco(),3,'0',true);
		//PADRAO DA TABELA DE CONTAS COM DV
		StringBuilder extraiDV = new StringBuilder();
		
		// Payees at banks 341 and 409 get the 20-character account block as "0" + agency(4) +
		// blank + "0000000" + account(5) + blank + digit(1).
		if(StringUtils.filtrarNumeros(e.getAb80fccbanco()).equals("341") || StringUtils.filtrarNumeros(e.getAb80fccbanco()).equals("409")){
			
			extraiDV.append("0");
			//agencia
			extraiDV.append(StringUtils.ajustarCampo(e.getAb80fccag(), 4, '0', true));
			//agencia DV
			extraiDV.append(StringUtils.space(1));			
			//conta corrente
			extraiDV.append("0000000");
			// Only the last five account digits fit in this shape. A longer account is cut to five
			// characters by ajustarCampo.
			extraiDV.append(StringUtils.ajustarCampo(e.getAb80fcccta(), 5, '0', true));
			//DV da agencia e conta
			extraiDV.append(StringUtils.space(1));
			extraiDV.append(StringUtils.ajustarCampo(e.getAb80fccdigcta(), 1, '0', true));
			
		}else{
			
			//agencia
			extraiDV.append(StringUtils.ajustarCampo(e.getAb80fccag(), 5, '0', true));
			//agencia DV
			extraiDV.append(StringUtils.space(1));			
			//conta corrente
			extraiDV.append(StringUtils.ajustarCampo(e.getAb80fcccta(), 12, '0', true));
			//DV da agencia e conta
			if (e.getAb80fccdigcta() != null &&	e.getAb80fccdigcta().length() == 2) {						
				extraiDV.append(StringUtils.ajustarCampo(e.getAb80fccdigcta().substring(0, 1), 1, '0', true));
				extraiDV.append(StringUtils.ajustarCampo(e.getAb80fccdigcta().substring(1), 1, '0', true));
			}else{
				extraiDV.append(StringUtils.space(1));
				extraiDV.append(StringUtils.ajustarCampo(e.getAb80fccdigcta(), 1, '0', true));
			}
		}
		//agencia + dv agencia + conta + dv conta
		arquivo.print(extraiDV.toString(), 20);
		//razao social
		arquivo.print(p.getAa80nome(), 30, true, true);
		//seu numero
		arquivo.print(da02.getDa02id() + ";" + da021id, 20);
		//dt pagamento
		arquivo.print(dateFormat.format(da022.getDa022dtpgto()));
		//tipo da moeda
		arquivo.print("REA");
		//quantidade da moeda
		arquivo.print(0, 15);
		//valor do pagamento
		arquivo.print(da02.getDa02valor().multiply(100.0).intValue(), 15);
		//nosso numero
		arquivo.print(StringUtils.space(15));
		//num doc
		arquivo.print(StringUtils.space(5));
		arquivo.print(0, 8);
		//valor real efet
		arquivo.print(0, 15);
		arquivo.print(parametros.get("3178"),18);
		//brancos
		arquivo.print(StringUtils.space(2));
		arquivo.print(0, 6);
		arquivo.print(StringUtils.filtrarNumeros(p.getAa80ni()),14,'0',true);
		//cod histórico pag.	
		arquivo.print(parametros.get("3218"), 2);
		arquivo.print(parametros.get("3220"),5);
		arquivo.print(StringUtils.space(5));
		arquivo.print("5");
		arquivo.print(StringUtils.space(10));
		
		

		// The A record is captured before the B record is written. This is the line that the
		// history template reads.
		final String lastLine = arquivo.getLastLine();
		arquivo.newLine();
		
		//segmento B
		
		//cod banco	
		arquivo.print("341");
		//lote
		arquivo.print(loteAtual,4);
		//tipo de registro segmento B
		arquivo.print("3");
		//numero seq do registro dentro do lote
		arquivo.print(++sequencialRegistroLote,5);
		//tipo de movimento, outros casos diferentes de CC(1) e CP(2)
		arquivo.print("B");
		//brancos
		arquivo.print(StringUtils.space(3));
		//tipo inscricao
		arquivo.print(p.getAa80ti() == 0 ? "2" : "1");
		//nr inscricao
		arquivo.print(StringUtils.filtrarNumeros(p.getAa80ni()),14,'0',true);
		//logradouro
		arquivo.print(p.getAa80endereco(),30,true,true);
		//numero
		arquivo.print(p.getAa80numero(),5,'0',true);
		//complemento
		arquivo.print(p.getAa80complem(),15,true,true);
		//bairro
		arquivo.print(p.getAa80bairro(),15,true,true);
		//cidade
		arquivo.print(p.getAa601() == null ? null : p.getAa601().getAa601nome(),20);
		//cep
		arquivo.print(p.getAa62ByAa80cep() == null ? null : p.getAa62ByAa80cep().getAa62cep(),8,'0',true);
		//UF
		arquivo.print(p.getAa601() == null ? null : p.getAa601().getAa60().getAa60uf(),2);
		arquivo.print(StringUtils.space(113));
		arquivo.newLine();
		
		return lastLine;
	}
	
	/**
	 * Writes the Itau batch trailer. Form 13 batches use a 15-zero field followed by 174 blanks,
	 * and all other forms use 18 zeros followed by 171 blanks, so both lines have the same length.
	 */
	private void trailerLoteItau(TextFile arquivo, final Integer loteAtual, final Integer contRegLot, final Decimal vlrTitLot, final Integer fp) {
		//Trailler Lote
			//cod do banco
			//itau
			if (fp == 13) {
				arquivo.print("341");
				//lote
				arquivo.print(loteAtual,4);
				//tipo do registro 
				arquivo.print("5");
				//uso exclusivo
				arquivo.print(StringUtils.space(9));
				//qtd de registros
				arquivo.print(2 + contRegLot, 6);
				//somatoria dos valores
				arquivo.print(vlrTitLot.multiply(100.0).intValue(),18);
				//zeros
				arquivo.print(0,15);
				//uso exclusivo
				arquivo.print(StringUtils.space(174));	
				arquivo.print(StringUtils.space(10));
				arquivo.newLine();
			}else {
				arquivo.print("341");
				//lote
				arquivo.print(loteAtual,4);
				//tipo do registro 
				arquivo.print("5");
				//uso exclusivo
				arquivo.print(StringUtils.space(9));
				//qtd de registros
				arquivo.print(2 + contRegLot, 6);
				//somatoria dos valores
				arquivo.print(vlrTitLot.multiply(100.0).intValue(),18);
				//zeros
				arquivo.print(0,18);
				//uso exclusivo
				arquivo.print(StringUtils.space(171));	
				arquivo.print(StringUtils.space(10));
				arquivo.newLine();
			}
	}
	
	private void layout095(TextFile arquivo, Aa65 empresaAtiva, Ab45 conta, Integer da021id, Date dtRem, Integer rem, Map<String, Da02> docsMap, Map<String, String> parametros) throws Exception{
		SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
		SimpleDateFormat dateFormatHhMmSs = new SimpleDateFormat("HHmmss");
		//quantidade de registros do arquivo
		Integer contSerLot = 0;
		//Lote
		Integer loteAtual = 0;
		//Lote contador de registros
		Integer contRegLot = 0;
		//Lote soma do valor do titulo
		Decimal vlrTitLot = new Decimal(0);
		super.setMensagem("Imprimindo Header");
		//Header arquivo
			//Cod do banco
			arquivo.print("033");
			//Lote
			arquivo.print(0, 4);
			//reg
			arquivo.print("0");
			//Uso exclusivo
			arquivo.print(StringUtils.space(9));
			//Tipo de inscricao empresa
			arquivo.print(empresaAtiva.getAa65ti() == 0 ? "2" : "1");
			//CPF/CNPJ
			arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), 14);
			//cod do convenio do banco
			arquivo.print(parametros.get("033"), 20);
			//Agencia
			arquivo.print(conta.getAb45agencia(), 5,'0',true);
			//brancos
			arquivo.print(StringUtils.space(1));
			
			//nr da conta
			arquivo.print(conta.getAb45conta(), 12,'0',true);
			//DVconta/agencia
			arquivo.print(conta.getAb45digconta(), 1, '0',true);
			//branco
			arquivo.print(StringUtils.space(1));	
			//nome do cedente
			arquivo.print(empresaAtiva.getAa65rs(), 30,true,true);
			//nome do banco
			arquivo.print("BANCO SANTANDER", 30);
			//uso exclusivo
			arquivo.print(StringUtils.space(10));
			//cod remessa(1) / retorno(2)
			arquivo.print("1");
			//data de geracao do arquivo
			arquivo.print(dateFormat.format(new Date()));
			//horario de geracao do arquivo
			arquivo.print(dateFormatHhMmSs.format(new Date()));
			//n sequencial do arquivo
			arquivo.print(StringUtils.ajustarCampo(parametros.get("0158"), 6, '0', true));
			//n da versao do layout
			arquivo.print("060");
			//densidade de gravacao
			arquivo.print(0,5);
			//uso reservado
			arquivo.print(StringUtils.space(20));
			//uso exclusivo da empresa
			arquivo.print(StringUtils.space(20));
			//branco
			arquivo.print(StringUtils.space(19));
			//Cod. Tabela
			arquivo.print(StringUtils.space(10));
		arquivo.newLine();
		++contSerLot;
		super.setMensagem("Imprimindo lote");
		//forma de pagamento do lote atual
		Integer fpAtual = 0;
		TreeSet<String> keys = new TreeSet<String>();
		keys.addAll(docsMap.keySet());
		for (Object key : keys) {
			Da02 da02 = docsMap.get(key);
			final Da022 da022 = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), da021id);
			
			if (da022 == null) {
				throw new ValidacaoException("A integração bancária do movimento " + da021id
						+ " para o documento número: " + da02.getDa02num() + " parcela: "
						+ da02.getDa02parcela() + " não foi encontrada.");
			}
			if(!fpAtual.equals(da022.getDa022fp())){
				
				//se não for o primeiro registro, imprimir o trailer
				if(contRegLot > 0){
					trailerLoteSantander(arquivo, loteAtual, contRegLot, vlrTitLot);
					++contSerLot;
					contRegLot = 0;
				}	
				fpAtual = da022.getDa022fp();
				vlrTitLot = new Decimal(0);
			
					arquivo.print("033");
					//lote
					arquivo.print(++loteAtual,4);
					//reg header
					arquivo.print("1");
					//tipo da operacao
					arquivo.print("C");
					//tipo do servico
					arquivo.print("20");
					//forma de lancamento
					arquivo.print(da022.getDa022fp(),2);
					//numero da versao
					arquivo.print("030");
					//brancos
					arquivo.print(StringUtils.space(1));
					//tipo de inscricao
					arquivo.print(empresaAtiva.getAa65ti() == 0 ? "2" : "1");
					//numero de inscricao da empresa
					arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()),14);
					//cod do convenio
					arquivo.print(parametros.get("033"),20);
					//agencia
					arquivo.print(conta.getAb45agencia(), 5,'0',true);
					//brancos
					arquivo.print(StringUtils.space(1));
					//nr da conta
					arquivo.print(conta.getAb45conta(), 12,'0',true);
					//DVconta/agencia
					arquivo.print(conta.getAb45digconta(),1,'0',true);
					//brancos
					arquivo.print(StringUtils.space(1));
					//nome da empresa
					arquivo.print(empresaAtiva.getAa65rs(),30,true,true);
					//mensagens
					arquivo.print(StringUtils.space(40));
					//PADRAO DA TABELA DE ENDERECOS
					//logradouro
					arquivo.print(empresaAtiva.getAa65endereco(),30,true,true);
					//numero
					arquivo.print(empresaAtiva.getAa65numero(), 5);									
					//complemento
					arquivo.print(empresaAtiva.getAa65complem(),15,true,true);
					//cidade
					arquivo.print(empresaAtiva.getAa601ByAa65municipio() == null ? null : empresaAtiva.getAa601ByAa65municipio().getAa601nome(), 20);
					//CEP
					arquivo.print(empresaAtiva.getAa62ByAa65cep() == null ? Integer.valueOf(0) : empresaAtiva.getAa62ByAa65cep().getAa62cep(),8);
					//estado
					arquivo.print(empresaAtiva.getAa601ByAa65municipio() == null ? null : empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60uf(), 2);
					//uso banco/ind crm
					arquivo.print(StringUtils.space(8));
					//reservado
					arquivo.print(StringUtils.space(10));
					arquivo.newLine();
					++contSerLot;
			}

				//banco
				arquivo.print("033");
				//lote
				arquivo.print(loteAtual,4);
				//registro detalhe
				arquivo.print("3");
				//n seq do reg
				arquivo.print(++contRegLot,5);
				//segmento do registro detalhe
				arquivo.print("J");
				//tipo do movimento
				arquivo.print(parametros.get("315"),1,'0',true);
				//codigo da instrucao
				arquivo.print(parametros.get("316"),2,'0',true);
				//cod barras
				arquivo.print(extrairDadosCodBarras(da022.getDa022leitor().equals(Integer.valueOf(1)),da022.getDa022codbarras()) ,44);				
				//nome do cedente
				arquivo.print(da02.getAb80ByDa02ent().getAa80().getAa80nome() , 30,true,true);
				//dt vencimento
				arquivo.print(dateFormat.format(da02.getDa02dtvcton()));
				//valor do titulo
				arquivo.print(da02.getDa02valor().multiply(100.0).intValue(), 15);
				//desconto
				Decimal descPagamento = new Decimal(0);
				if((da02.getDa02dtlimdesc() != null) && (da022.getDa022dtpgto().compareTo(da02.getDa02dtlimdesc()) <= 0)){
					descPagamento = da02.getDa02desconto().negative();
				}
				arquivo.print(descPagamento.multiply(100.0).intValue(), 15);
				
				Long dateDif = MetodosDiversos.dateDif(da02.getDa02dtvcton(), da022.getDa022dtpgto(), MetodosDiversos.TipoData.DIAS);
				Decimal encargos = da02.getDa02encargos();
				if(dateDif > 0L){
					encargos = encargos.sum(da02.getDa02multa());
					encargos = encargos.sum(da02.getDa02juros().multiply(dateDif.longValue())); 
				}
				//juros
				arquivo.print(encargos.multiply(100.0).intValue(), 15);
				//data pagamento
				arquivo.print(dateFormat.format(da022.getDa022dtpgto()));				
				//valor a ser pago
				arquivo.print(da02.getDa02valor().sum(encargos).sum(descPagamento).multiply(100.0).intValue(),15);
				//valor cheque
				arquivo.print(0, 15);
				//seu numero
				arquivo.print(da02.getDa02id() + ";" + da021id, 20);
				//branco
				arquivo.print(StringUtils.space(20));
				arquivo.print(0, 2);
				arquivo.print(StringUtils.space(6));
				//outros conteudos
				arquivo.print(StringUtils.space(10));
				
				vlrTitLot = vlrTitLot.sum(da02.getDa02valor().sum(encargos).sum(descPagamento));
				final String lastLine = arquivo.getLastLine();
				arquivo.newLine();
				++contSerLot;
				try {
					final String hstr = montarHistorico(da022.getDa022histrem(), lastLine);
					da022.setDa022dtrem(dtRem);
					da022.setDa022rem(rem);
					da022.setDa022histrem(hstr);
					da022Dao.saveOrUpdate(da022);
				} catch (Exception e2) {
					throw e2;
				}				

		}
			trailerLoteSantander(arquivo, loteAtual, contRegLot, vlrTitLot);
			++contSerLot;
		//Trailler de arquivo
		super.setMensagem("Imprimindo Trailler do arquivo");
		//codigo do banco
		arquivo.print("033");
		//lote
		arquivo.print("9999");
		//tipo do registro
		arquivo.print("9");
		//uso exclusivo
		arquivo.print(StringUtils.space(9));
		//qtd lotes do arq			
		arquivo.print(loteAtual, 6);
		//qtd reg do arq
		arquivo.print(contSerLot + 1, 6);
		//uso exclusivo
		arquivo.print(StringUtils.space(211));
		arquivo.newLine();
	}

	private void trailerLoteSantander(TextFile txtFile, final Integer loteAtual, final Integer contRegLot, final Decimal vlrTitLot) {
		//Trailler Lote
			//codigo do banco
			txtFile.print("033");
			//lote
			txtFile.print(loteAtual,4);
			//tipo do registro 
			txtFile.print("5");
			//uso exclusivo
			txtFile.print(StringUtils.space(9));
			//qtd de registros
			txtFile.print(2 + contRegLot, 6);
			//somatoria dos valores
			txtFile.print(vlrTitLot.multiply(100.0).intValue(),18);
			//somatoria qtd moedas
			txtFile.print(0, 18);
			//numero de aviso bancario			
			txtFile.print(0,6);
			//uso exclusivo
			txtFile.print(StringUtils.space(165));	
			//uso exclusivo
			txtFile.print(StringUtils.space(10));
			txtFile.newLine();
	}
	
	private void layout125(TextFile arquivo, Aa65 empresaAtiva, Ab45 conta, Integer da021id, Date dtRem, Integer rem, Map<String, Da02> docsMap, Map<String, String> parametros) throws Exception{
		SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
		SimpleDateFormat dateFormatHhMmSs = new SimpleDateFormat("HHmmss");
		//quantidade de registros do arquivo
		Integer contSerLot = 0;
		//Lote
		Integer loteAtual = 0;
		//Lote contador de registros
		Integer contRegLot = 0;
		//Lote soma do valor do titulo
		Decimal vlrTitLot = new Decimal(0);
		super.setMensagem("Imprimindo Header");
		//Header arquivo
			//Cod do banco
			arquivo.print("399");
			//Lote
			arquivo.print(0, 4);
			//reg
			arquivo.print("0");
			//Uso exclusivo
			arquivo.print(StringUtils.space(9));
			//Tipo de inscricao empresa
			arquivo.print(empresaAtiva.getAa65ti() == 0 ? "2" : "1");
			//CPF/CNPJ
			arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), 14);
			//cod do convenio do banco
			arquivo.print(parametros.get("033"), 20);
			//Agencia
			arquivo.print(conta.getAb45agencia(), 5,'0',true);
			//brancos
			arquivo.print(StringUtils.space(1));
			//nr da conta
			arquivo.print(conta.getAb45conta(), 12,'0',true);
			//DV conta
			arquivo.print(conta.getAb45digconta(), 1);
			//DV agencia
			arquivo.print(conta.getAb45digagencia(), 1);
			//nome do cedente
			arquivo.print(empresaAtiva.getAa65rs(), 30,true,true);
			//nome do banco
			arquivo.print("HSBC", 30);
			//uso exclusivo
			arquivo.print(StringUtils.space(10));
			//cod remessa(1) / retorno(2)
			arquivo.print("1");
			//data de geracao do arquivo
			arquivo.print(dateFormat.format(new Date()));
			//horario de geracao do arquivo
			arquivo.print(dateFormatHhMmSs.format(new Date()));
			//n sequencial do arquivo
			arquivo.print(0,6);
			//n da versao do layout
			arquivo.print("020");
			//densidade de gravacao
			arquivo.print("01600");
			arquivo.print("CPG");
			arquivo.print("Y2K");
			//branco
			arquivo.print(StringUtils.space(14));
			arquivo.print(StringUtils.space(49));
		arquivo.newLine();
		++contSerLot;
		super.setMensagem("Imprimindo lote");
		//forma de pagamento do lote atual
		Integer fpAtual = 0;
		TreeSet<String> keys = new TreeSet<String>();
		keys.addAll(docsMap.keySet());
		for (Object key : keys) {
			Da02 da02 = docsMap.get(key);
			final Da022 da022 = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), da021id);
			
			if (da022 == null) {
				throw new ValidacaoException("A integração bancária do movimento " + da021id
						+ " para o documento número: " + da02.getDa02num() + " parcela: "
						+ da02.getDa02parcela() + " não foi encontrada.");
			}
			if(!fpAtual.equals(da022.getDa022fp())){
				
				//se não for o primeiro registro, imprimir o trailer
				if(contRegLot > 0){
					trailerLoteHSBC (arquivo, loteAtual, contRegLot, vlrTitLot);
					++contSerLot;
					contRegLot = 0;
				}	
				fpAtual = da022.getDa022fp();
				vlrTitLot = new Decimal(0);
			
					//header do lote
					arquivo.print("399");
					//lote
					arquivo.print(++loteAtual ,4);
					//reg header
					arquivo.print("1");
					//tipo da operacao
					arquivo.print("C");
					//tipo do servico
					arquivo.print("01");
					//forma de lancamento
					arquivo.print(da022.getDa022fp(),2);
					//numero da versao
					arquivo.print("020");
					//uso exclusivo
					arquivo.print(StringUtils.space(1));
					//tipo de inscricao
					arquivo.print(empresaAtiva.getAa65ti() == 0 ? "2" : "1");
					//numero de inscricao da empresa
					arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()),14);
					//cod do convenio
					arquivo.print(parametros.get("033"),20);
					//agencia
					arquivo.print(conta.getAb45agencia(), 5,'0',true);
					//brancos
					arquivo.print(StringUtils.space(1));
					//nr da conta
					arquivo.print(conta.getAb45conta(), 12,'0',true);
					//DV conta
					arquivo.print(conta.getAb45digconta(), 1);
					//DV agencia
					arquivo.print(conta.getAb45digagencia(), 1);			
					//nome da empresa
					arquivo.print(empresaAtiva.getAa65rs(), 30,true,true);
					//mensagens
					arquivo.print(StringUtils.space(40));
					//PADRAO DA TABELA DE ENDERECOS
					//logradouro
					arquivo.print(empresaAtiva.getAa65endereco(),30,true,true);
					//numero
					arquivo.print(empresaAtiva.getAa65numero(), 5);									
					//complemento
					arquivo.print(empresaAtiva.getAa65complem(),15,true,true);
					//cidade
					arquivo.print(empresaAtiva.getAa601ByAa65municipio() == null ? null : empresaAtiva.getAa601ByAa65municipio().getAa601nome(), 20);
					//CEP
					arquivo.print(empresaAtiva.getAa62ByAa65cep() == null ? Integer.valueOf(0) : empresaAtiva.getAa62ByAa65cep().getAa62cep(),8);
					//estado
					arquivo.print(empresaAtiva.getAa601ByAa65municipio() == null ? null : empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60uf(), 2);
					//cod. status
					arquivo.print(StringUtils.space(1));
					//reservado
					arquivo.print(StringUtils.space(17));
					arquivo.newLine();
					++contSerLot;
			}

				//banco
				arquivo.print("399");
				//lote
				arquivo.print(loteAtual,4);
				//registro detalhe
				arquivo.print("3");
				//n seq do reg
				arquivo.print(++contRegLot,5);					
				//Sempre usar Segmento J
				arquivo.print("J");
				//zero
				arquivo.print("0");
				//zeros
				arquivo.print("00");
				//cod barras				
				arquivo.print(extrairDadosCodBarras(da022.getDa022leitor().equals(Integer.valueOf(1)),da022.getDa022codbarras()) ,44);				
				//nome do cedente
				arquivo.print(da02.getAb80ByDa02ent().getAa80().getAa80nome() , 30,true,true);
				//dt vencimento
				arquivo.print(dateFormat.format(da02.getDa02dtvcton()));
				//valor do titulo
				arquivo.print(StringUtils.space(2));
				arquivo.print(da02.getDa02valor().multiply(100.0).intValue(), 13);
				//desconto
				arquivo.print(StringUtils.space(2));
				Decimal descPagamento = new Decimal(0);
				if((da02.getDa02dtlimdesc() != null) && (da022.getDa022dtpgto().compareTo(da02.getDa02dtlimdesc()) <= 0)){
					descPagamento = da02.getDa02desconto().negative();
				}
				arquivo.print(descPagamento.multiply(100.0).intValue(), 13);
				//juros
				arquivo.print(StringUtils.space(2));
				
				Long dateDif = MetodosDiversos.dateDif(da02.getDa02dtvcton(), da022.getDa022dtpgto(), MetodosDiversos.TipoData.DIAS);
				Decimal encargos = da02.getDa02encargos();
				if(dateDif > 0L){
					encargos = encargos.sum(da02.getDa02multa());
					encargos = encargos.sum(da02.getDa02juros().multiply(dateDif.longValue())); 
				}	
				arquivo.print(encargos.multiply(100.0).intValue(), 13);
				//data pagamento
				arquivo.print(dateFormat.format(da022.getDa022dtpgto()));
				//brancos
				arquivo.print(StringUtils.space(2));				
				//valor a ser pago
				arquivo.print(da02.getDa02valor().sum(encargos).sum(descPagamento).multiply(100.0).intValue(),13);
				//brancos
				arquivo.print(StringUtils.space(2));
				//valor cheque
				arquivo.print(0, 13);
				//seu numero
				arquivo.print(da02.getDa02id() + ";" + da021id, 20);
				//branco
				arquivo.print(StringUtils.space(20));
				arquivo.print(0, 2);
				//Reservado para expansao
				arquivo.print(StringUtils.space(1));
				//outros conteudos
				arquivo.print(StringUtils.space(15));
				
				vlrTitLot = vlrTitLot.sum(da02.getDa02valor().sum(encargos).sum(descPagamento));
				final String lastLine = arquivo.getLastLine();
				arquivo.newLine();
				++contSerLot;
				try {
					final String hstr = montarHistorico(da022.getDa022histrem(), lastLine);
					da022.setDa022dtrem(dtRem);
					da022.setDa022rem(rem);
					da022.setDa022histrem(hstr);
					da022Dao.saveOrUpdate(da022);
				} catch (Exception e2) {
					throw e2;
				}			
		}
			trailerLoteHSBC(arquivo, loteAtual, contRegLot, vlrTitLot);
			++contSerLot;
		//Trailler de arquivo
		super.setMensagem("Imprimindo Trailler do arquivo");
		//codigo do banco
		arquivo.print("399");
		//lote
		arquivo.print("9999");
		//tipo do registro
		arquivo.print("9");
		//uso exclusivo
		arquivo.print(StringUtils.space(9));
		//qtd lotes do arq			
		arquivo.print(loteAtual, 6);
		//qtd reg do arq
		arquivo.print(contSerLot + 1, 6);
		//uso exclusivo
		arquivo.print(StringUtils.space(211));
		arquivo.newLine();
	}
	
	private void trailerLoteHSBC(TextFile txtFile, final Integer loteAtual, final Integer contRegLot, final Decimal vlrTitLot) {
		//Trailler Lote
		//codigo do banco
		txtFile.print("399");
		//lote
		txtFile.print(loteAtual,4);
		//tipo do registro 5
		txtFile.print("5");
		//uso exclusivo
		txtFile.print(StringUtils.space(9));
		//qtd de registros
		txtFile.print(2 + contRegLot, 6);
		//brancos
		txtFile.print(StringUtils.space(3));
		//somatoria dos valores
		txtFile.print(vlrTitLot.multiply(100.0).intValue(),15);
		//brancos
		txtFile.print(StringUtils.space(1));
		//somatoria dos quantidade de moeda
		txtFile.print(0,15);
		//uso exclusivo
		txtFile.print(StringUtils.space(183));
		txtFile.newLine();
	}

	private void layout135(TextFile arquivo, Aa65 empresaAtiva, Ab45 conta, Integer da021id, Date dtRem, Integer rem, Map<String, Da02> docsMap, Map<String, String> parametros) throws Exception{
		SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
		SimpleDateFormat dateFormatHhMmSs = new SimpleDateFormat("HHmmss");
		//quantidade de registros do arquivo
		Integer contSerLot = 0;
		//Lote
		Integer loteAtual = 0;
		//Lote contador de registros
		Integer contRegLot = 0;
		//Lote soma do valor do titulo
		Decimal vlrTitLot = new Decimal(0);
		super.setMensagem("Imprimindo Header");
		//Header arquivo
			//Cod do banco
			arquivo.print("104");
			//Lote
			arquivo.print(0, 4);
			//reg
			arquivo.print("0");
			//Uso exclusivo
			arquivo.print(StringUtils.space(9));
			//Tipo de inscricao empresa
			arquivo.print(empresaAtiva.getAa65ti() == 0 ? "2" : "1");
			//CPF/CNPJ
			arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), 14);
			//cod cedente
			arquivo.print(parametros.get("033"), 6);
			//cod tipo de servico
			arquivo.print(parametros.get("039"), 2);
			//cod do convenio do banco
			arquivo.print(parametros.get("041"), 1);
			//reservado
			arquivo.print(StringUtils.space(1));
			//agencia cob
			arquivo.print(StringUtils.space(3));
			//beneficio
			arquivo.print(StringUtils.space(4));
			//ctrle de envio
			arquivo.print(StringUtils.space(3));
			//Agencia
			arquivo.print(conta.getAb45agencia(), 5,'0',true);
			//agencia DV
			arquivo.print(conta.getAb45digagencia(), 1,'0',true);
			//numero da conta
			arquivo.print(conta.getAb45conta(), 12,'0',true);
			//numero da conta dv
			arquivo.print(conta.getAb45digconta(), 1,'0',true);
			//DV da agencia e conta
			arquivo.print(StringUtils.space(1));
			//nome do cedente
			arquivo.print(empresaAtiva.getAa65rs(), 30,true,true);
			//nome do banco
			arquivo.print("CAIXA", 30);
			//uso exclusivo
			arquivo.print(StringUtils.space(10));
			//cod remessa(1) / retorno(2)
			arquivo.print("1");
			//data de geracao do arquivo
			arquivo.print(dateFormat.format(new Date()));
			//horario de geracao do arquivo
			arquivo.print(dateFormatHhMmSs.format(new Date()));
			//n sequencial do arquivo
			arquivo.print(0,6);
			//n da versao do layout
			arquivo.print("080");
			//densidade de gravacao
			arquivo.print(0,5);
			//uso reservado
			arquivo.print(StringUtils.space(20));
			//uso exclusivo da empresa
			arquivo.print(StringUtils.space(20));
			//branco
			arquivo.print(StringUtils.space(11));
			//Cod. Tabela
			arquivo.print(StringUtils.space(3));
			//Densidade cod de gravacao retorno
			arquivo.print(0,3);
			//Reservado para expansao
			arquivo.print(StringUtils.space(2));
			//Versao do layout do lote
			arquivo.print(StringUtils.space(10));
		arquivo.newLine();
		++contSerLot;
		super.setMensagem("Imprimindo lote");
		//forma de pagamento do lote atual
		Integer fpAtual = 0;
		TreeSet<String> keys = new TreeSet<String>();
		keys.addAll(docsMap.keySet());
		for (Object key : keys) {
			Da02 da02 = docsMap.get(key);
			final Da022 da022 = da022Dao.findByDoctoAndMovimento(da02.getDa02id(), da021id);
			
			if (da022 == null) {
				throw new ValidacaoException("A integração bancária do movimento " + da021id
						+ " para o documento número: " + da02.getDa02num() + " parcela: "
						+ da02.getDa02parcela() + " não foi encontrada.");
			}
			if(!fpAtual.equals(da022.getDa022fp())){
				
				//se não for o primeiro registro, imprimir o trailer
				if(contRegLot > 0){
					trailerLoteCaixa(arquivo, loteAtual, contRegLot, vlrTitLot);
					++contSerLot;
					contRegLot = 0;
				}
				
				fpAtual = da022.getDa022fp();
				vlrTitLot = new Decimal(0);

					arquivo.print("104");
					//lote
					arquivo.print(++loteAtual ,4);
					//reg header
					arquivo.print("1");
					//tipo da operacao
					arquivo.print("C");
					//tipo do servico
					arquivo.print("20");
					//forma de lancamento
					arquivo.print(da022.getDa022fp(),2);
					//numero da versao
					arquivo.print("041");
					//branco
					arquivo.print(StringUtils.space(1));
					//tipo de inscricao
					arquivo.print(empresaAtiva.getAa65ti() == 0 ? "2" : "1");
					//numero de inscricao da empresa
					arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()),14);
					//cod do cedente
					arquivo.print(parametros.get("033"),6);
					//cod tipo de servico
					arquivo.print("01");
					//cobranca escritural
					arquivo.print(parametros.get("141"),4);
					//cod do beneficio
					arquivo.print(parametros.get("039"),2);
					//reservado
					arquivo.print(StringUtils.space(6));
					//Agencia e conta debito
					arquivo.print(conta.getAb45agencia(), 5,'0',true);
					//agencia DV
					arquivo.print(conta.getAb45digagencia(), 1,'0',true);
					//numero da conta
					arquivo.print(conta.getAb45conta(), 12,'0',true);
					//numero da conta dv
					arquivo.print(conta.getAb45digconta(), 1, '0',true);
					//DV da agencia e conta
					arquivo.print(StringUtils.space(1));
					//nome do cedente
					arquivo.print(empresaAtiva.getAa65rs(), 30,true,true);
					//mensagens
					arquivo.print(StringUtils.space(40));
					//PADRAO DA TABELA DE ENDERECOS
					//logradouro
					arquivo.print(empresaAtiva.getAa65endereco(),30,true,true);
					//numero
					arquivo.print(empresaAtiva.getAa65numero(), 5);									
					//complemento
					arquivo.print(empresaAtiva.getAa65complem(),15,true,true);
					//cidade
					arquivo.print(empresaAtiva.getAa601ByAa65municipio() == null ? null : empresaAtiva.getAa601ByAa65municipio().getAa601nome(), 20);
					//CEP
					arquivo.print(empresaAtiva.getAa62ByAa65cep() == null ? Integer.valueOf(0) : empresaAtiva.getAa62ByAa65cep().getAa62cep(),8);
					//estado
					arquivo.print(empresaAtiva.getAa601ByAa65municipio() == null ? null : empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60uf(), 2);
					//brancos
					arquivo.print(StringUtils.space(8));
					//uso reservado
					arquivo.print(StringUtils.space(10));
					arquivo.newLine();
					++contSerLot;
			}

				//seg J - unico usado
				//banco
				arquivo.print("104");
				//lote
				arquivo.print(loteAtual,4);
				//registro detalhe
				arquivo.print("3");
				//n seq do reg
				arquivo.print(++contRegLot,5);					
				//Sempre usar Segmento J
				arquivo.print("J");
				//tipo do movimento
				arquivo.print(parametros.get("315"),1,'0',true);
				//codigo da instrucao
				arquivo.print(parametros.get("316"),2,'0',true);
				//cod barras
				final String codBarras = extrairDadosCodBarras(da022.getDa022leitor().equals(1), da022.getDa022codbarras());
				// The Caixa layout writes the barcode as six consecutive pieces. Together they
				// give the same 44 characters as printing it whole.
				if(codBarras != null){
					arquivo.print(codBarras.substring(0, 3));
					arquivo.print(codBarras.substring(3, 4));
					arquivo.print(codBarras.substring(4, 5));
					arquivo.print(codBarras.substring(5, 9));
					arquivo.print(codBarras.substring(9, 19));
					arquivo.print(codBarras.substring(19));
				}else{
					arquivo.print(StringUtils.space(44));
				}		
				//nome do cedente
				arquivo.print(da02.getAb80ByDa02ent().getAa80().getAa80nome() , 30,true,true);
				//dt vencimento
				arquivo.print(dateFormat.format(da02.getDa02dtvcton()));
				//valor do titulo
				arquivo.print(da02.getDa02valor().multiply(100.0).intValue(), 15);
				//desconto
				Decimal descPagamento = new Decimal(0);
				if((da02.getDa02dtlimdesc() != null) && (da022.getDa022dtpgto().compareTo(da02.getDa02dtlimdesc()) <= 0)){
					descPagamento = da02.getDa02desconto().negative();
				}
				arquivo.print(descPagamento.multiply(100.0).intValue(), 15);
				
				Long dateDif = MetodosDiversos.dateDif(da02.getDa02dtvcton(), da022.getDa022dtpgto(), MetodosDiversos.TipoData.DIAS);
				Decimal encargos = da02.getDa02encargos();
				if(dateDif > 0L){
					encargos = encargos.sum(da02.getDa02multa());
					encargos = encargos.sum(da02.getDa02juros().multiply(dateDif.longValue())); 
				}	
				arquivo.print(encargos.multiply(100.0).intValue(), 15);
				//data pagamento
				arquivo.print(dateFormat.format(da022.getDa022dtpgto()));				
				//valor a ser pago
				arquivo.print(da02.getDa02valor().sum(encargos).sum(descPagamento).multiply(100.0).intValue(),15);
				//valor cheque
				arquivo.print(0, 15);
				// Every Caixa document must already have its Caixa number. Otherwise generation
				// stops and the whole run rolls back.
				if (da02.getDa02numcef() != null) {
					//numero para a CEF
					arquivo.print(StringUtils.ajustarCampo(da02.getDa02numcef(), 6));
				}else{
					throw new ValidacaoException("Para o documento " + da02.getDa02num()
					+ " não foi encontrado o número para a CEF, necessário gravar o movimento de pagamento.");
				}
				//reservado
				arquivo.print(StringUtils.space(14));
				//cod lotérica
				arquivo.print(StringUtils.space(9));
				//reservado
				arquivo.print(StringUtils.space(11));
				//moeda
				arquivo.print("09");
				//reservado cef
				arquivo.print(StringUtils.space(6));
				//reservado para expansao
				arquivo.print(StringUtils.space(10));
				
				vlrTitLot = vlrTitLot.sum(da02.getDa02valor().sum(encargos).sum(descPagamento));
				final String lastLine = arquivo.getLastLine();
				arquivo.newLine();
				++contSerLot;
				try {
					final String hstr = montarHistorico(da022.getDa022histrem(), lastLine);
					da022.setDa022dtrem(dtRem);
					da022.setDa022rem(rem);
					da022.setDa022histrem(hstr);
					da022Dao.saveOrUpdate(da022);
				} catch (Exception e2) {
					throw e2;
				}			
		}
			trailerLoteCaixa(arquivo, loteAtual, contRegLot, vlrTitLot);
			++contSerLot;
		//Trailler de arquivo
		super.setMensagem("Imprimindo Trailler do arquivo");
		//codigo do banco
		arquivo.print("104");
		//lote
		arquivo.print("9999");
		//tipo do registro
		arquivo.print("9");
		//uso exclusivo
		arquivo.print(StringUtils.space(9));
		//qtd lotes do arq			
		arquivo.print(loteAtual, 6);
		//qtd reg do arq
		arquivo.print(contSerLot + 1, 6);
		//uso exclusivo
		arquivo.print(StringUtils.space(211));
		arquivo.newLine();
	}

	private void trailerLoteCaixa(TextFile txtFile, final Integer loteAtual, final Integer contRegLot, final Decimal vlrTitLot) {
		//Trailler Lote
			//codigo do banco
			txtFile.print("104");
			//lote
			txtFile.print(loteAtual,4);
			//tipo do registro 5
			txtFile.print("5");
			//uso exclusivo
			txtFile.print(StringUtils.space(9));
			//qtd de registros
			txtFile.print(2 + contRegLot, 6);
			//somatoria dos valores
			txtFile.print(vlrTitLot.multiply(100.0).intValue(),18);
			//somatoria dos valores pagto
			txtFile.print(0,18);
			//num doc
			txtFile.print(0, 6);
			//uso exclusivo
			txtFile.print(StringUtils.space(165));	
			//uso exclusivo
			txtFile.print(StringUtils.space(10));	
			txtFile.newLine();
	}
	
	/**
	 * Fills the placeholders in a Da022 history template from the record just written. A null
	 * template gives null, so nothing is stored for documents without one.
	 */
	private String montarHistorico(String originalHist, String lastLine) {
		super.setMensagem("Montando histórico");
		int nextIndex = -1;
		if (originalHist == null){
			return null;
		}
		
		//cada marcador "$iii;fff" e substituido pelas colunas iii a fff da ultima linha gravada
		String newHist = originalHist;
		int index;
		// The scan restarts one character after the last '$' found. A marker that cannot be parsed
		// therefore stays in the text, and the loop still ends.
		while (newHist.indexOf("$", nextIndex) > -1) {
			index = newHist.indexOf("$", nextIndex);
			try {
				String sIni = newHist.substring(index + 1, index + 4);
				// The start column is made 0-based here. The end column is left as it is because
				// substring's end index is exclusive.
				int ini = (Integer.parseInt(sIni) - 1);
				String sFim = newHist.substring(index + 5, index + 8);
				int fim = (Integer.parseInt(sFim));
				
				// replace() swaps every copy of the same marker in one pass. A repeated marker is
				// therefore filled once, and its later '$' finds no marker left.
				newHist = newHist.replace("$" + sIni + ";" + sFim, lastLine.substring(ini, fim));
			} catch (Exception e) {}
			
			nextIndex = (index + 1);
		}
		return newHist;
	}
	
	/**
	 * Turns the stored code into the 44-character barcode order: bank 3, currency 1, check digit
	 * 1, factor 4, value 10, free field 25. A null code gives null, and callers print blanks or
	 * zeros for it.
	 */
	private String extrairDadosCodBarras(final boolean leitor, final String codBarra){
		if (codBarra == null) {
			return null;
		}
		final StringBuilder stringBuilder = new StringBuilder();

		// When leitor is set, the code was read from a scanner and is already in barcode order.
		// Each piece is only padded, and any piece beyond the string's length becomes zeros.
		if (leitor) {
			stringBuilder.append(StringUtils.ajustarCampo((codBarra.length() > 3 ? codBarra.substring(0, 3) : 0), 3, '0', true));

			stringBuilder.append(StringUtils.ajustarCampo((codBarra.length() > 4 ? codBarra.substring(3, 4) : 0), 1, '0', true));
			stringBuilder.append(StringUtils.ajustarCampo((codBarra.length() > 5 ? codBarra.substring(4, 5) : 0), 1, '0', true));

			stringBuilder.append(StringUtils.ajustarCampo((codBarra.length() > 9 ? codBarra.substring(5, 9) : 0), 4, '0', true));

			stringBuilder.append(StringUtils.ajustarCampo((codBarra.length() > 19 ? codBarra.substring(9, 19) : 0), 10, '0', true));
			// The free field takes everything after position 19 and is fitted to 25 characters by
			// ajustarCampo. A short code therefore still produces a 44-character result.
			stringBuilder.append(StringUtils.ajustarCampo((codBarra.length() > 19 ? codBarra.substring(19) : 0), 25));
		} else {
			//linha digitada: os campos sao reorganizados na ordem do codigo de barras
			stringBuilder.append(StringUtils.ajustarCampo((codBarra.length() > 3 ? codBarra.substring(0, 3) : 0), 3, '0', true));

			stringBuilder.append(StringUtils.ajustarCampo((codBarra.length() > 4 ? codBarra.substring(3, 4) : 0), 1, '0', true));
			// On a typed line, the general check digit sits at index 32 and the factor plus value
			// start at index 33. They move to barcode positions 5 and 6-19.
			stringBuilder.append(StringUtils.ajustarCampo((codBarra.length() > 33 ? codBarra.substring(32, 33) : 0), 1, '0', true));

			stringBuilder.append(StringUtils.ajustarCampo((codBarra.length() > 37 ? codBarra.substring(33, 37) : 0), 4, '0', true));

			stringBuilder.append(StringUtils.ajustarCampo((codBarra.length() > 37 ? codBarra.substring(37) : 0), 10, '0', true));
			// The free field is rebuilt from the three typed blocks, skipping the per-block check
			// digits at indexes 9, 20 and 31. That is 5 + 10 + 10 = 25 characters.
			stringBuilder.append(StringUtils.ajustarCampo((    (codBarra.length() > 31 ? codBarra.substring(4, 9) + codBarra.substring(10, 20) + codBarra.substring(21, 31) : 0   )    ), 25));							
		}					
		return stringBuilder.toString();
	}

}
