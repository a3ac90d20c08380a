package sam.business.sgt;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import sam.dao.cgs.Ab831DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sgt.Ed09DAO;
import sam.dao.sgt.Ed10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import cadastro.Ab19;
import cadastro.Ab831;

public class SGT6020BO extends ProcessoMultitec {
	
	/**
	 * DAOs
	 */
	private Ab831DAO ab831Dao = RootDAO.factory.getAb831DAO();
	private Ed09DAO ed09Dao = RootDAO.factory.getEd09DAO();
	private Ed10DAO ed10Dao = RootDAO.factory.getEd10DAO();
	
	/**
	 * Gera DIRF 
	 */
	public void gerarDIRF(String diretorio, String nomeArquivo, List<Long> ids, Integer ano, String codigoDeclarante,
			Integer sequencial, String cpfSocioAdministrador, String recibo, boolean retificadora, Date dataEntrega,
			String cpfResponsavelTexto, String nomeResponsavel, Integer ddd, Integer telefone, Integer ramal, Integer fax,
			String email, boolean indicador1, boolean indicador2, boolean indicador3, boolean indicador4, boolean indicador5,
			boolean indicador6, boolean indicador7, String razaoSocial1, String chave1, Integer ans1, Ab19 local1,
			String razaoSocial2, String chave2, Integer ans2, Ab19 local2, String nomeFonte, String cnpjFonte,
			Decimal valorMinimo) throws ValidacaoException, Exception, ThreadCanceladaException {
		try {
			if(nomeArquivo == null) throw new ValidacaoException("Necessário informar ao menos um nome de arquivo para modelo 1/1A ou modelo 2.");
			if(diretorio == null) throw new ValidacaoException("É necessário informar o diretório.");
			File dir = new File(diretorio);
			if(!dir.isDirectory()) throw new ValidacaoException("Diretório informado não é um diretório válido.");
			if(!dir.exists()) throw new ValidacaoException("Diretório inexistente.");
			// The file name is upper-cased and given a .txt extension inside the chosen directory.
			// An existing file at that path is handled by TextFile, with the "|" separator.
			String caminho = diretorio + File.separator + nomeArquivo.toUpperCase() + ".txt";
			TextFile arquivo = new TextFile(caminho, false, "|", TextFile.TipoArquivo.ESCRITA);
			try{
				
				// Prepara dados base
				SimpleDateFormat formatoData = new SimpleDateFormat("yyyyMMdd");
				Aa65 empresaAtiva = getVariaveisDoSistema().getEmpresaAtiva();
				MultiKeyMap operadoras = new MultiKeyMap("razaoSocial, ans, cl, rateio");
				if(chave1 != null){
					operadoras.put(chave1, "razaoSocial", razaoSocial1);
					operadoras.put(chave1, "ans", ans1);
					operadoras.put(chave1, "cl", local1 == null ? null : local1.getAb19codigo());
					// rateio tells whether this operator's dependent shares come from the
					// ab831psr1 or the ab831psr2 column.
					operadoras.put(chave1, "rateio", 1);
				}
				if(chave2 != null){
					operadoras.put(chave2, "razaoSocial", razaoSocial2);
					operadoras.put(chave2, "ans", ans2);
					operadoras.put(chave2, "cl", local2 == null ? null : local2.getAb19codigo());
					operadoras.put(chave2, "rateio", 2);
				}
				// haPlanoSaude controls both the health-plan flag in DECPJ and whether the PSE
				// block is written. The second operator is checked only when the first gave no
				// entries.
				boolean haPlanoSaude = local1 == null ? false : ed09Dao.existeLancamentosByVlr(ano, ids, local1.getAb19codigo());
				if(!haPlanoSaude) haPlanoSaude = local2 == null ? false : ed09Dao.existeLancamentosByVlr(ano, ids, local2.getAb19codigo());
				
				// Layout do arquivo
				arquivo.print("Dirf");												// Nome do Aplicativo Gerador da Declaração
				arquivo.print(sequencial, 4);										// Sequencial do Arquivo
				arquivo.print(ano, 4);												// Ano-Calendário
				arquivo.print(codigoDeclarante);									// Código do Declarante
				arquivo.print(recibo == null ? null : 
					StringUtils.ajustarCampo(recibo, 12, '0', true));				// Número do Recibo
				arquivo.print("Q84FV63");
				retirarSeparadorInicioLinha(arquivo);
				arquivo.newLine();
				
				// Dados do Operador
				arquivo.print("RESPO");												// Indicador de Responsável
				arquivo.print(StringUtils.filtrarNumeros(cpfResponsavelTexto), 11);	// CPF do Responsável (*)
				arquivo.print(nomeResponsavel);										// Nome Completo do Responsável
				arquivo.print(ddd, 2);												// DDD do Telefone do Responsável
				arquivo.print(telefone);											// Telefone do Responsável
				arquivo.print(ramal);												// Ramal do Telefone do Responsável
				arquivo.print(fax == null ? null : fax);							// Fax do Telefone do Responsável
				arquivo.print(email);												// E-mail do Responsável
				retirarSeparadorInicioLinha(arquivo);
				arquivo.newLine();
				
				// Declarante Pessoa Física ou Jurídica
				if (empresaAtiva.getAa65ti() == 1) {
					// Declarante Pessoa Física
					arquivo.print("DECPF");												// Grupo de Declarante
					// Only digits are kept from the identifier before it is fitted to 11 positions
					// for a CPF. The legal-entity branch uses 14 positions for a CNPJ.
					arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), 11);	// CPF do Usuário (*)
					arquivo.print(empresaAtiva.getAa65rs());								// Nome Completo Empresarial
					arquivo.print(indicador5 ? "S" : "N"); 								// Ind. de Saldos e Rend. Pagos a Benef. de Dividendos/Lucros
					arquivo.print(indicador6 ? "S" : "N");								// Ind. de Saldo e Rendimentos Pagos a Benef. de DPOSE/FIP
					arquivo.print(indicador7 ? "S" : "N");								// Ind. de Bens e Direitos em 31/12
					arquivo.print(indicador1 ? "S" : "N"); 								// Ind. de Ident. dos Espólios, na Condição de Benef. de Dividendos/Lucros
					arquivo.print(retificadora ? "S" : "N");							// PJ Inativa (Ind. de Declaração Retificadora)
					arquivo.print(dataEntrega == null ? null : 
						formatoData.format(dataEntrega));								// Data da Incorporação, Fusão, Cisão e Extinção
					// The natural-person record ends with one empty field after the date.
					arquivo.print((Object) null); // Campo vazio
					retirarSeparadorInicioLinha(arquivo);
					arquivo.newLine();
				}else{
					// Declarante Pessoa Jurídica
					arquivo.print("DECPJ");												// Grupo de Declarante
					arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), 14);	// CNPJ da Matriz (*)
					arquivo.print(empresaAtiva.getAa65rs());								// Nome Completo Empresarial
					arquivo.print("0");													// Ind. Tipo de Espólio (*0-PJ; 1– Outro; 2–Visto Trabalho Provisório)
					arquivo.print(StringUtils.filtrarNumeros(cpfSocioAdministrador), 11);	// CPF do Sócio Administrador (Proprietário Titular)
					arquivo.print(indicador1 ? "S" : "N"); 								// Ind. de Ident. de Espólios, na Condição de Beneficiário de Dividendos/Lucros
					arquivo.print(indicador2 ? "S" : "N"); 								// Ind. de Rend. Isentos de RPPS Menor 65 Anos de Idade
					arquivo.print("N"); 													// Ind. de Rend. Isentos de RPPS 65 Anos de Idade ou Mais
					arquivo.print("N"); 													// Ind. de Rend. Isentos de RPPS Integ. Proventos Aposentadoria
					arquivo.print(haPlanoSaude ? "S" : "N"); 							// Ind. de Informações de Plano de Saúde
					arquivo.print(indicador4 ? "S" : "N"); 								// Ind. de Rend de Prev Priv Recebidos a Título de Pensão, Aposent. ou Reforma
					arquivo.print("N"); 													// Ind. de Rendimentos de Contagem Única de FAT prest. por profissionais de saúde
					arquivo.print(retificadora ? "S" : "N");								// PJ Inativa (Ind. de Declaração Retificadora)
					arquivo.print(dataEntrega == null ? null : 
						formatoData.format(dataEntrega)); 								// Data da Incorporação, Fusão, Cisão e Extinção
					retirarSeparadorInicioLinha(arquivo);
					arquivo.newLine();
				}
				
				// Código de Rendimentos
				for(String codRetencao : comporCodRetencao(ano, ids)){
					
					// Rendimentos de beneficiários físicos e jurídicos
					MultiKeyMap lancamentos1 = comporLancamentos(ano, ids, codRetencao, true, valorMinimo);
					MultiKeyMap lancamentos2 = comporLancamentos(ano, ids, codRetencao, false, valorMinimo);
					
					// Pula código de retenção se não houver nenhum lançamento
					if(lancamentos1 == null || lancamentos1.size() == 0){
						if(lancamentos2 == null || lancamentos2.size() == 0){
							continue;
						}
					}
					
					// Cabeçalho de Código de Rendimentos
					arquivo.print("IDREC"); 											// Identificador de código de rendimentos
					arquivo.print(codRetencao, 4, '0', true);						// (+) Código de receita (tabela)
					retirarSeparadorInicioLinha(arquivo);
					arquivo.newLine();
					
					// Para cada benefícioario nesse código de rendimentos
					TreeSet codigosOrdenados = new TreeSet();
					codigosOrdenados.addAll(lancamentos1.keySet());
					Iterator iter1 = codigosOrdenados.iterator();
					boolean pensaoImpressa = false;
					Set cpfsImpressos = new HashSet();
					while(iter1.hasNext()){
						
						// Chaves
						Object chave = iter1.next();
						String ni = lancamentos1.getValorString(chave, "ni");
						
						// Sorted keys keep all types of one ni next to each other, so the BPFDEC
						// header prints only before that person's first type.
						if(!cpfsImpressos.contains(ni)){
							
							// Informação de beneficiários (pessoa física)
							arquivo.print("BPFDEC");										// Identificador de Beneficiários (pessoa física)
							arquivo.print(StringUtils.filtrarNumeros(ni), 11, '0', true);	// (+) CPF
							String nome = lancamentos1.getValorString(chave, "nome");
							// Names longer than 60 characters are cut to 60. Shorter names print
							// as they are.
							arquivo.print(nome == null ? null : 
								(nome.length() > 60 ? StringUtils.ajustarCampo(nome, 60) : nome));	// (+) Nome Completo
							arquivo.print(lancamentos1.getValorDate(chave, "dtmolestia") == null ? null : 
								formatoData.format(lancamentos1.getValorDate(chave, "dtmolestia")));						// Data da Molestia Grave
							arquivo.print(lancamentos1.getValorBoolean(chave, "alimentandos") ? "S" : "N");	// (+) Ind. Beneficiários Alimentandos
							arquivo.print(lancamentos1.getValorBoolean(chave, "previdencia") ? "S" : "N");	// (+) Ind. de Previdência Privada
							retirarSeparadorInicioLinha(arquivo);
							arquivo.newLine();
							cpfsImpressos.add(ni);
							// The reset is tied to the header so that the pension dependents block
							// prints once per beneficiary.
							pensaoImpressa = false;
						}
						
						// Rendimentos
						if(lancamentos1.getValorString(chave, "ni").equals(ni)){
							// Codes up to 20 print monthly columns. Codes 21 and 22 print one
							// annual value. Code 23 prints an annual value plus a fixed
							// description. Any other code prints nothing.
							if(lancamentos1.getValorInteger(chave, "dirf") <= 20){
								
								// Fonte Pagadora
								if(lancamentos1.getValorInteger(chave, "dirf") == 3){
									arquivo.print("INFPC");										// Informação de Rendimentos Recebidos Cumulativamente
									arquivo.print(StringUtils.filtrarNumeros(cnpjFonte), 14, '0', true);	// (+) CNPJ
									arquivo.print(nomeFonte);										// (+) Nome Completo
									retirarSeparadorInicioLinha(arquivo);
									arquivo.newLine();
								}
								
								// Valor mensal de pensão alimentícia
								if(lancamentos1.getValorInteger(chave, "dirf") == 5 || lancamentos1.getValorInteger(chave, "dirf") == 13){
									// Types 05 and 13 both go through one call, which writes both
									// the "05" and "13" lines itself. This guard stops a second
									// call when the person has both types.
									if(!pensaoImpressa){
										gerarPensaoAlimenticiaPorDependentes(chave, lancamentos1, arquivo);
										pensaoImpressa = true;
									}
								}
								
								// Demais rendimentos mensais
								if(lancamentos1.getValorInteger(chave, "dirf") != 5 && lancamentos1.getValorInteger(chave, "dirf") != 13){
									arquivo.print(selecionarArqDIRF(lancamentos1.getValorInteger(chave, "dirf")));	// (+) Tipo de Rendimento (dirf)
									arquivo.print(formatarValor(lancamentos1.getValorDecimal(chave, "jan")));			// (+) Janeiro
									arquivo.print(formatarValor(lancamentos1.getValorDecimal(chave, "fev")));			// (+) Fevereiro
									arquivo.print(formatarValor(lancamentos1.getValorDecimal(chave, "mar")));			// (+) Março
									arquivo.print(formatarValor(lancamentos1.getValorDecimal(chave, "abr")));			// (+) Abril
									arquivo.print(formatarValor(lancamentos1.getValorDecimal(chave, "mai")));			// (+) Maio
									arquivo.print(formatarValor(lancamentos1.getValorDecimal(chave, "jun")));			// (+) Junho
									arquivo.print(formatarValor(lancamentos1.getValorDecimal(chave, "jul")));			// (+) Julho
									arquivo.print(formatarValor(lancamentos1.getValorDecimal(chave, "ago")));			// (+) Agosto
									arquivo.print(formatarValor(lancamentos1.getValorDecimal(chave, "set")));			// (+) Setembro
									arquivo.print(formatarValor(lancamentos1.getValorDecimal(chave, "out")));			// (+) Outubro
									arquivo.print(formatarValor(lancamentos1.getValorDecimal(chave, "nov")));			// (+) Novembro
									arquivo.print(formatarValor(lancamentos1.getValorDecimal(chave, "dez")));			// (+) Dezembro
									arquivo.print(formatarValor(lancamentos1.getValorDecimal(chave, "dect"))); 			// (+) 13º Salário
									retirarSeparadorInicioLinha(arquivo);
									arquivo.newLine();
								}
								
							}else if(lancamentos1.getValorInteger(chave, "dirf") == 21 || lancamentos1.getValorInteger(chave, "dirf") == 22){
									
								// Rendimentos isentos anuais
								arquivo.print(selecionarArqDIRF(lancamentos1.getValorInteger(chave, "dirf")));	// (+) Tipo de Rendimento (dirf)
								arquivo.print(formatarValor(lancamentos1.getValorDecimal(chave, "vlrAno")));		// (+) Valor
								retirarSeparadorInicioLinha(arquivo);
								arquivo.newLine();
									
							}else if(lancamentos1.getValorInteger(chave, "dirf") == 23){
										
								// Outros rendimentos
								arquivo.print(selecionarArqDIRF(lancamentos1.getValorInteger(chave, "dirf")));	// (+) Tipo de Rendimento (dirf)
								arquivo.print(formatarValor(lancamentos1.getValorDecimal(chave, "vlrAno")));		// (+) Valor
								arquivo.print("Outros rendimentos isentos");											// Descrição do Tipo de Rendimentos Isentos
								retirarSeparadorInicioLinha(arquivo);
								arquivo.newLine();
							}
						}
					}
					
					// Rendimentos de Beneficiários Jurídicos
					TreeSet codigosOrdenados2 = new TreeSet();
					codigosOrdenados2.addAll(lancamentos2.keySet());
					Iterator iter2 = codigosOrdenados2.iterator();
					Set cpfsImpressos2 = new HashSet();
					while(iter2.hasNext()){
						
						// Chaves
						Object chave = iter2.next();
						String ni = lancamentos2.getValorString(chave, "ni");
						
						if(!cpfsImpressos2.contains(ni)){
							// Informação de beneficiários (pessoa jurídica)
							arquivo.print("BPJDEC");										// Identificador de Beneficiários (pessoa jurídica)
							arquivo.print(StringUtils.filtrarNumeros(ni), 14, '0', true);		// (+) CNPJ
							arquivo.print(lancamentos2.getValorString(chave, "nome"));	// (+) Nome Completo
							retirarSeparadorInicioLinha(arquivo);
							arquivo.newLine();
							cpfsImpressos2.add(ni);
						}
						
						// Rendimentos
						if(lancamentos2.getValorString(chave, "ni").equals(ni)){
							// Only dirf types 1 and 6 are written for legal entities. Other types
							// stay in the map but are not output.
							if(lancamentos2.getValorInteger(chave, "dirf") == 1 || lancamentos2.getValorInteger(chave, "dirf") == 6){
								
								arquivo.print(selecionarArqDIRF(lancamentos2.getValorInteger(chave, "dirf")));	// (+) Tipo de Rendimento (dirf)
								arquivo.print(formatarValor(lancamentos2.getValorDecimal(chave, "jan")));			// (+) Janeiro
								arquivo.print(formatarValor(lancamentos2.getValorDecimal(chave, "fev")));			// (+) Fevereiro
								arquivo.print(formatarValor(lancamentos2.getValorDecimal(chave, "mar")));			// (+) Março
								arquivo.print(formatarValor(lancamentos2.getValorDecimal(chave, "abr")));			// (+) Abril
								arquivo.print(formatarValor(lancamentos2.getValorDecimal(chave, "mai")));			// (+) Maio
								arquivo.print(formatarValor(lancamentos2.getValorDecimal(chave, "jun")));			// (+) Junho
								arquivo.print(formatarValor(lancamentos2.getValorDecimal(chave, "jul")));			// (+) Julho
								arquivo.print(formatarValor(lancamentos2.getValorDecimal(chave, "ago")));			// (+) Agosto
								arquivo.print(formatarValor(lancamentos2.getValorDecimal(chave, "set")));			// (+) Setembro
								arquivo.print(formatarValor(lancamentos2.getValorDecimal(chave, "out")));			// (+) Outubro
								arquivo.print(formatarValor(lancamentos2.getValorDecimal(chave, "nov")));			// (+) Novembro
								arquivo.print(formatarValor(lancamentos2.getValorDecimal(chave, "dez")));			// (+) Dezembro
								arquivo.print(formatarValor(lancamentos2.getValorDecimal(chave, "dect"))); 			// (+) 13º Salário
								retirarSeparadorInicioLinha(arquivo);
								arquivo.newLine();
							}
						}
					}
				}
				
				// Plano de saúde
				if(haPlanoSaude){
					
					// Informações de plano de saúde
					arquivo.print("PSE"); // Identificador de plano de saúde
					retirarSeparadorInicioLinha(arquivo);
					arquivo.newLine();
					TreeSet set = new TreeSet();
					set.addAll(operadoras.keySet());
					Iterator iterator = set.iterator();
					while(iterator.hasNext()){
						
						// Operadoras do plano de saúde
						Object chave = iterator.next();
						arquivo.print("OPSE");												// Identificador de operadora de plano de saúde
						// The operator key is the CNPJ given as chave1 or chave2, and it is
						// printed as digits padded with '0' to 14.
						arquivo.print(StringUtils.filtrarNumeros((String)chave), 14, '0', true);	// (+) CNPJ
						arquivo.print(operadoras.getValorString(chave, "razaoSocial"));			// (+) Nome Completo
						arquivo.print(operadoras.getValorInteger(chave, "ans"), 6);				// (+) Registro ANS
						retirarSeparadorInicioLinha(arquivo);
						arquivo.newLine();
						
						// Titulares do plano de saúde
						MultiKeyMap lancamentosPs = comporLancamentosPlanoSaude(ano, ids, operadoras.getValorString(chave, "cl"));
						TreeSet chavesPs = new TreeSet();
						chavesPs.addAll(lancamentosPs.keySet());
						Iterator iteratorPs = chavesPs.iterator();
						while(iteratorPs.hasNext()){
							
							// Titular do plano de saúde
							Object chavePs = iteratorPs.next();
							Decimal valorIrpf = lancamentosPs.getValorDecimal(chavePs, "vlrAno");
							Decimal valorRateioDepTotal = new Decimal(0);
							
							// Rateio dos dependentes
							MultiKeyMap dependentes = new MultiKeyMap("cpf, dtNasc, nome, relDep, valor");
							Iterator iterator831 = ab831Dao.findAb831sPlanoSaude(lancamentosPs.getValorLong(chavePs, "ab83id")).iterator();
							while(iterator831.hasNext()){
								
								// Dependente
								Ab831 ab831 = (Ab831)iterator831.next();
								// Dependents whose share for this operator is 0.00 are left out.
								// They get no DTPSE line and take nothing from the holder's value.
								if((operadoras.getValorInteger(chave, "rateio") == 1 && ab831.getAb831psr1().equals(0.00)) ||
										(operadoras.getValorInteger(chave, "rateio") == 2 && ab831.getAb831psr2().equals(0.00))) continue;
								// Keys begin with the birth date as yyyyMMdd, so dependents print
								// oldest first, with the id keeping keys unique. A dependent with
								// no date is keyed by id alone.
								String chaveDep = ab831.getAb831dtnasc() == null ? "" + ab831.getAb831id() : 
											formatoData.format(ab831.getAb831dtnasc()) + "/" + ab831.getAb831id();
								dependentes.put(chaveDep, "cpf", ab831.getAb831cpf());
								dependentes.put(chaveDep, "dtNasc", ab831.getAb831dtnasc());
								dependentes.put(chaveDep, "nome", ab831.getAb831nome());
								dependentes.put(chaveDep, "relDep", ab831.getAb831psp());
							
								// Valor do dependente
								Decimal valorDependente = new Decimal(0);
								if(operadoras.getValorInteger(chave, "rateio") == 1){
									// Share equals the annual value times the percentage divided
									// by 100, rounded to 2 places. For example, 1200.00 at 25
									// gives 300.00.
									valorDependente = valorIrpf.multiply(ab831.getAb831psr1()).divide(100.0, Scale.ROUND_34);
								}else{
									valorDependente = valorIrpf.multiply(ab831.getAb831psr2()).divide(100.0, Scale.ROUND_34);
								}
								valorDependente = valorDependente.round(2);
								dependentes.put(chaveDep, "valor", valorDependente);
								valorRateioDepTotal = valorRateioDepTotal.sum(valorDependente);
							}
								
							// Linha do titular (subtraindo rateio dos dependentes)
							Decimal valorTitular = valorIrpf.subtract(valorRateioDepTotal);
							arquivo.print("TPSE");												// Identificador de plano de saúde
							arquivo.print(StringUtils.filtrarNumeros((String)chavePs), 11, '0', true);	// (+) CPF
							String nome = lancamentosPs.getValorString(chavePs, "nome");
							arquivo.print(nome == null ? null : 
								(nome.length() > 60 ? StringUtils.ajustarCampo(nome, 60) : nome));	// (+) Nome Completo
							arquivo.print(formatarValor(valorTitular, true));					// (+) Valor Pago no Ano
							retirarSeparadorInicioLinha(arquivo);
							arquivo.newLine();
							
							// Linha do dependente
							TreeSet chavesDep = new TreeSet();
							chavesDep.addAll(dependentes.keySet());
							Iterator iteratorDep = chavesDep.iterator();
							while(iteratorDep.hasNext()){
								Object chaveDep = iteratorDep.next();
								arquivo.print("DTPSE"); 										// Identificador de plano de Saúde
								String cpfDep = StringUtils.filtrarNumeros(dependentes.getValorString(chaveDep, "cpf"));
								// A dependent with no digits in the CPF gets an empty field
								// instead of a zero-filled one.
								arquivo.print(cpfDep.length() == 0 ? null : 
									StringUtils.ajustarCampo(cpfDep, 11, '0', true));			// (+) CPF
								arquivo.print(dependentes.getValorDate(chaveDep, "dtNasc") == null ? null : 
									formatoData.format(dependentes.getValorDate(chaveDep, "dtNasc")));	// (+) Data de nascimento
								arquivo.print(dependentes.getValorString(chaveDep, "nome"));		// (+) Nome completo
								arquivo.print(dependentes.getValorString(chaveDep, "relDep") == null ? null : 
									StringUtils.ajustarCampo(dependentes.getValorString(chaveDep, "relDep"), 2, '0', true));	// Relação de dependência
								arquivo.print(formatarValor(dependentes.getValorDecimal(chaveDep, "valor")));	// (+) Valor rateado
								retirarSeparadorInicioLinha(arquivo);
								arquivo.newLine();
							}
						}
					}
				}
				
				// Rodapé do arquivo
				arquivo.print("FIMDirf");
				retirarSeparadorInicioLinha(arquivo);
				arquivo.newLine();
				
				// Grava arquivo
				arquivo.flush();
				
			}finally{
				// The file is closed even when writing fails partway through, so an incomplete
				// file may remain on disk.
				arquivo.close();
			}
		}catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * Compor código de retenção
	 */
	private Set<String> comporCodRetencao(Integer ano, List<Long> lancamentos) {
		
		// Pesquisa
		Set codigos = new HashSet();
		ListResultSet lancRs1 = ed09Dao.findLancamentosDIRF(ano, lancamentos);
		for(int i = 0; i < lancRs1.size(); i++){
			codigos.add(lancRs1.getString(i, "crCod"));
		}
		ListResultSet lancRs2 = ed10Dao.findLancamentosDIRF(ano, lancamentos);
		for(int i = 0; i < lancRs2.size(); i++){
			codigos.add(lancRs2.getString(i, "crCod"));
		}
		
		// Retorna ordenado
		TreeSet ordenados = new TreeSet();
		ordenados.addAll(codigos);
		return ordenados;
	}
	
	/**
	 * Compor lançamentos
	 */
	private MultiKeyMap comporLancamentos(Integer ano, List<Long> ids, String codRetencao, 
			boolean incluirEd09, Decimal valorMinimo) {
		
		// Coluna dirf = Numero do código dentro da arquivo DIRF. Ex.: Rendimentos do Trabalho = 1
		// Coluna ni = CPF ou CNPJ
		// Coluna nome = Nome do trabalhador
		// Coluna dtmolestia = Data da molestia grave
		// Coluna alimentandos = Possui alimentandos?
		// Coluna previdencia = Possui previdência privada?
		// Colunas jan/fev/mar...= Valores (em Decimal, posteriormente será formatado)
		// Colunas ab83id = ID do entidade trabalhador, utilizado esse ID para pesquisar
		// relação de dependentes.
		MultiKeyMap rendimentos = new MultiKeyMap("dirf, ni, nome, dtmolestia, alimentandos, " +
				"previdencia, jan, fev, mar, abr, mai, jun, jul, ago, set, out, nov, dez, dect, vlrAno, ab83id");
		
		// Rendimentos pagos a beneficiários físicos
		Set cpfs = new HashSet();
		if(incluirEd09){
			ListResultSet lancEd09 = ed09Dao.findLancamentosDIRF(ano, ids, codRetencao);
			for(int i = 0; i < lancEd09.size(); i++){
				// The key is the CPF plus the dirf code padded to 2 digits, for example "CPF/01".
				// This keeps one accumulator per person and type. It also makes sorted keys group
				// a person's types together in ascending code order, which the writing loop relies
				// on.
				String chave = lancEd09.getString(i, "ab83cpf") + "/" + 
						StringUtils.ajustarCampo(lancEd09.getInteger(i, "ed11dirf"), 2);
				cpfs.add(lancEd09.getString(i, "ab83cpf"));
				rendimentos.put(chave, "dirf", lancEd09.getInteger(i, "ed11dirf"));
				rendimentos.put(chave, "ni", lancEd09.getString(i, "ab83cpf"));
				rendimentos.put(chave, "nome", lancEd09.getString(i, "ab83nome"));
				rendimentos.put(chave, "ab83id", lancEd09.getLong(i, "ab83id"));
				rendimentos.put(chave, "dtmolestia", lancEd09.getDate(i, "ab83dtmolestia"));
				rendimentos.put(chave, "previdencia", ed09Dao.existePrevidenciaPrivadaByTrabalhador(lancEd09.getLong(i, "ab83id"), ano, ids));
				rendimentos.put(chave, "alimentandos", ab831Dao.existePensaoAlimenticia(lancEd09.getLong(i, "ab83id")));
				Decimal valor = lancEd09.getDecimal(i, "valor");
				// Codes up to 20 add up month by month. Higher codes add only into vlrAno. Only
				// ed09 rows can feed the 13º column, selected by ed09decterc equal to 1.
				if(lancEd09.getInteger(i, "ed11dirf") <= 20){
					if(lancEd09.getInteger(i, "ed09decterc") == 1){
						// 13º Salário
						rendimentos.put(chave, "dect", rendimentos.getValorDecimal(chave, "dect").sum(valor));
					}else{
						// Restante dos meses
						switch(lancEd09.getInteger(i, "mes")){
							case 1:  rendimentos.put(chave, "jan", rendimentos.getValorDecimal(chave, "jan").sum(valor)); break;
							case 2:  rendimentos.put(chave, "fev", rendimentos.getValorDecimal(chave, "fev").sum(valor)); break;
							case 3:  rendimentos.put(chave, "mar", rendimentos.getValorDecimal(chave, "mar").sum(valor)); break;
							case 4:  rendimentos.put(chave, "abr", rendimentos.getValorDecimal(chave, "abr").sum(valor)); break;
							case 5:  rendimentos.put(chave, "mai", rendimentos.getValorDecimal(chave, "mai").sum(valor)); break;
							case 6:  rendimentos.put(chave, "jun", rendimentos.getValorDecimal(chave, "jun").sum(valor)); break;
							case 7:  rendimentos.put(chave, "jul", rendimentos.getValorDecimal(chave, "jul").sum(valor)); break;
							case 8:  rendimentos.put(chave, "ago", rendimentos.getValorDecimal(chave, "ago").sum(valor)); break;
							case 9:  rendimentos.put(chave, "set", rendimentos.getValorDecimal(chave, "set").sum(valor)); break;
							case 10: rendimentos.put(chave, "out", rendimentos.getValorDecimal(chave, "out").sum(valor)); break;
							case 11: rendimentos.put(chave, "nov", rendimentos.getValorDecimal(chave, "nov").sum(valor)); break;
							case 12: rendimentos.put(chave, "dez", rendimentos.getValorDecimal(chave, "dez").sum(valor)); break;
						}
					}
				}else{
					rendimentos.put(chave, "vlrAno", rendimentos.getValorDecimal(chave, "vlrAno").sum(valor));
				}
			}
		}
		
		// Rendimentos pagos a beneficiários jurídicos
		ListResultSet lancEd10 = ed10Dao.findLancamentosDIRF(ano, ids, codRetencao, incluirEd09 ? 1 : 0);
		for(int i = 0; i < lancEd10.size(); i++){
			String chave = lancEd10.getString(i, "aa80ni") + "/" + 
					StringUtils.ajustarCampo(lancEd10.getInteger(i, "ed11dirf"), 2);
			cpfs.add(lancEd10.getString(i, "aa80ni"));
			rendimentos.put(chave, "dirf", lancEd10.getInteger(i, "ed11dirf"));
			rendimentos.put(chave, "ni", lancEd10.getString(i, "aa80ni"));
			rendimentos.put(chave, "nome", lancEd10.getString(i, "aa80nome"));
			// Legal-entity rows have no alimentandos or previdencia lookup. This defaults them to
			// false so that later reads of the flag do not meet null, unless an ed09 row already
			// set them.
			rendimentos.put(chave, "alimentandos", rendimentos.getValorBoolean(chave, "alimentandos") == null ? false : rendimentos.getValorBoolean(chave, "alimentandos").booleanValue());
			rendimentos.put(chave, "previdencia", rendimentos.getValorBoolean(chave, "previdencia") == null ? false : rendimentos.getValorBoolean(chave, "previdencia").booleanValue());
			Decimal valor = lancEd10.getDecimal(i, "valor");
			if(lancEd10.getInteger(i, "ed11dirf") <= 20){
				switch(lancEd10.getInteger(i, "mes")){
					case 1:  rendimentos.put(chave, "jan", rendimentos.getValorDecimal(chave, "jan").sum(valor)); break;
					case 2:  rendimentos.put(chave, "fev", rendimentos.getValorDecimal(chave, "fev").sum(valor)); break;
					case 3:  rendimentos.put(chave, "mar", rendimentos.getValorDecimal(chave, "mar").sum(valor)); break;
					case 4:  rendimentos.put(chave, "abr", rendimentos.getValorDecimal(chave, "abr").sum(valor)); break;
					case 5:  rendimentos.put(chave, "mai", rendimentos.getValorDecimal(chave, "mai").sum(valor)); break;
					case 6:  rendimentos.put(chave, "jun", rendimentos.getValorDecimal(chave, "jun").sum(valor)); break;
					case 7:  rendimentos.put(chave, "jul", rendimentos.getValorDecimal(chave, "jul").sum(valor)); break;
					case 8:  rendimentos.put(chave, "ago", rendimentos.getValorDecimal(chave, "ago").sum(valor)); break;
					case 9:  rendimentos.put(chave, "set", rendimentos.getValorDecimal(chave, "set").sum(valor)); break;
					case 10: rendimentos.put(chave, "out", rendimentos.getValorDecimal(chave, "out").sum(valor)); break;
					case 11: rendimentos.put(chave, "nov", rendimentos.getValorDecimal(chave, "nov").sum(valor)); break;
					case 12: rendimentos.put(chave, "dez", rendimentos.getValorDecimal(chave, "dez").sum(valor)); break;
				}
			}else{
				rendimentos.put(chave, "vlrAno", rendimentos.getValorDecimal(chave, "vlrAno").sum(valor));
			}
		}
		
		// Varre cada CPF para verificar se o rendimento do tipo 01 supera o valor mínimo
		for(String cpfKey : (Set<String>) cpfs){
			
			// Ignora quem possui tipo 06 e o código 3562
			if(!rendimentos.containsKey(cpfKey + "/06")){
				if(!codRetencao.equals("3562")){
					
					// Remove o beneficiário se o total for menor ou igual ao valor mínimo
					String chaveJaneiro = cpfKey + "/01";
					// Only the type 01 entry decides the cut. A beneficiary with no "/01" key is
					// always kept.
					if(rendimentos.containsKey(chaveJaneiro)){
						Decimal vlrMinimo = new Decimal(0);
						vlrMinimo = vlrMinimo.sum(rendimentos.getValorDecimal(chaveJaneiro, "jan"))
							.sum(rendimentos.getValorDecimal(chaveJaneiro, "fev"))
							.sum(rendimentos.getValorDecimal(chaveJaneiro, "mar"))
							.sum(rendimentos.getValorDecimal(chaveJaneiro, "abr"))
							.sum(rendimentos.getValorDecimal(chaveJaneiro, "mai"))
							.sum(rendimentos.getValorDecimal(chaveJaneiro, "jun"))
							.sum(rendimentos.getValorDecimal(chaveJaneiro, "jul"))
							.sum(rendimentos.getValorDecimal(chaveJaneiro, "ago"))
							.sum(rendimentos.getValorDecimal(chaveJaneiro, "set"))
							.sum(rendimentos.getValorDecimal(chaveJaneiro, "out"))
							.sum(rendimentos.getValorDecimal(chaveJaneiro, "nov"))
							.sum(rendimentos.getValorDecimal(chaveJaneiro, "dez"))
							.sum(rendimentos.getValorDecimal(chaveJaneiro, "dect"));
						// The beneficiary is removed only when the type 01 total, all months plus
						// the 13º, is less than or equal to valorMinimo. Other types of the same
						// person go with it.
						if(vlrMinimo.compareTo(valorMinimo) <= 0){
							
							// Remove todas as chaves do beneficiário
							for(int i = 1; i <= 24; i++){
								// Keys are the ni plus "/" plus a two-digit dirf code, so removing
								// "/01" to "/24" drops every entry for this beneficiary. Codes
								// above 24 would need a wider range here.
								rendimentos.remove(cpfKey + "/" + StringUtils.ajustarCampo(Integer.valueOf(i), 2));
							}
						}
					}
				}
			}
		}
		
		return rendimentos;
	}
	
	/**
	 * Compor lançamentos por plano de saúde
	 */
	private MultiKeyMap comporLancamentosPlanoSaude(Integer ano, List<Long> ids, String codigoCl) {
		
		// Coluna nome = Nome do trabalhador
		// Colunas ab83id = ID do entidade trabalhador, utilizado esse ID para pesquisar
		// relação de dependentes.
		MultiKeyMap planos = new MultiKeyMap("nome, vlrAno, ab83id");
		ListResultSet lancamentos = ed09Dao.findLancamentosPlanoSaudeByVlr(ano, ids, codigoCl);
		for(int i = 0; i <  lancamentos.size(); i++){
			String cpf = lancamentos.getString(i, "ab83cpf"); 
			planos.put(cpf, "nome", lancamentos.getString(i, "ab83nome"));
			planos.put(cpf, "ab83id", lancamentos.getLong(i, "ab83id"));
			Decimal valor = lancamentos.getDecimal(i, "valor");
			planos.put(cpf, "vlrAno", planos.getValorDecimal(cpf, "vlrAno").sum(valor));
		}
		
		return planos;
	}
	
	/**
	 * Gera pensão alimentícia por dependentes
	 */
	private void gerarPensaoAlimenticiaPorDependentes(Object chaveTitular, MultiKeyMap lancamentos, TextFile arquivo) {
		
		// Prepara dados
		SimpleDateFormat formato = new SimpleDateFormat("yyyyMMdd");
		MultiKeyMap dependentes = new MultiKeyMap("cpf, dtNasc, nome, relDep, valor");
		List pensoes = ab831Dao.findAb831sPensaoAlimenticia(lancamentos.getValorLong(chaveTitular, "ab83id"));
		Iterator iterator831 = pensoes.iterator();
		while(iterator831.hasNext()){
			Ab831 ab831 = (Ab831)iterator831.next();
			// The key is the CPF, then the birth date, then the id. Dependents sort by CPF, and
			// missing parts become empty strings so that ordering still works.
			String chaveDep = (ab831.getAb831cpf() == null ? "" : ab831.getAb831cpf()) + "/" + 
					(ab831.getAb831dtnasc() == null ? "" : formato.format(ab831.getAb831dtnasc())) + "/" + ab831.getAb831id();
			dependentes.put(chaveDep, "cpf", ab831.getAb831cpf());
			dependentes.put(chaveDep, "dtNasc", ab831.getAb831dtnasc());
			dependentes.put(chaveDep, "nome", ab831.getAb831nome());
			dependentes.put(chaveDep, "relDep", ab831.getAb831psp());
		}
		
		// Layout do arquivo
		TreeSet ordenadas = new TreeSet();
		ordenadas.addAll(dependentes.keySet());
		Iterator iterator = ordenadas.iterator();
		while(iterator.hasNext()){
			
			Object chave = iterator.next();
			arquivo.print("INFPA"); // Identificador de informação de pensão alimentícia
			String cpfDep = StringUtils.filtrarNumeros(dependentes.getValorString(chave, "cpf"));
			arquivo.print(cpfDep.length() == 0 ? null : 
				StringUtils.ajustarCampo(cpfDep, 11, '0', true));				// (+) CPF
			arquivo.print(dependentes.getValorDate(chave, "dtNasc") == null ? null : 
				formato.format(dependentes.getValorDate(chave, "dtNasc")));		// (+) Data de nascimento
			arquivo.print(dependentes.getValorString(chave, "nome"));			// (+) Nome completo
			arquivo.print(dependentes.getValorString(chave, "relDep") == null ? null : 
				StringUtils.ajustarCampo(dependentes.getValorString(chave, "relDep"), 2, '0', true));	// Relação de dependência
			retirarSeparadorInicioLinha(arquivo);
			arquivo.newLine();
			
			// Rendimentos recebidos mensalmente
			String chave05 = chaveTitular.toString().substring(0, chaveTitular.toString().length() - 2) + "05";
			if(lancamentos.containsKey(chave05)){
				arquivo.print(selecionarArqDIRF(lancamentos.getValorInteger(chave05, "dirf")));	// (+) Tipo de Rendimento (dirf)
				// The holder's monthly pension is split evenly across all pension dependents and
				// rounded to 2 places. For example, 1000.00 split across 3 dependents prints
				// 333.33 on each line, so the printed lines may not add back to the total. If the
				// dependent list is empty, this loop never runs.
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave05, "jan").divide(pensoes.size()).round(2)));			// (+) Janeiro
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave05, "fev").divide(pensoes.size()).round(2)));			// (+) Fevereiro
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave05, "mar").divide(pensoes.size()).round(2)));			// (+) Março
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave05, "abr").divide(pensoes.size()).round(2)));			// (+) Abril
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave05, "mai").divide(pensoes.size()).round(2)));			// (+) Maio
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave05, "jun").divide(pensoes.size()).round(2)));			// (+) Junho
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave05, "jul").divide(pensoes.size()).round(2)));			// (+) Julho
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave05, "ago").divide(pensoes.size()).round(2)));			// (+) Agosto
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave05, "set").divide(pensoes.size()).round(2)));			// (+) Setembro
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave05, "out").divide(pensoes.size()).round(2)));			// (+) Outubro
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave05, "nov").divide(pensoes.size()).round(2)));			// (+) Novembro
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave05, "dez").divide(pensoes.size()).round(2)));			// (+) Dezembro
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave05, "dect").divide(pensoes.size()).round(2))); 		// (+) 13º Salário
				retirarSeparadorInicioLinha(arquivo);
				arquivo.newLine();
			}
			
			// Rendimentos recebidos mensalmente
			String chave13 = chaveTitular.toString().substring(0, chaveTitular.toString().length() - 2) + "13";
			if(lancamentos.containsKey(chave13)){
				arquivo.print(selecionarArqDIRF(lancamentos.getValorInteger(chave13, "dirf")));	// (+) Tipo de Rendimento (dirf)
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave13, "jan").divide(pensoes.size()).round(2)));			// (+) Janeiro
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave13, "fev").divide(pensoes.size()).round(2)));			// (+) Fevereiro
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave13, "mar").divide(pensoes.size()).round(2)));			// (+) Março
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave13, "abr").divide(pensoes.size()).round(2)));			// (+) Abril
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave13, "mai").divide(pensoes.size()).round(2)));			// (+) Maio
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave13, "jun").divide(pensoes.size()).round(2)));			// (+) Junho
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave13, "jul").divide(pensoes.size()).round(2)));			// (+) Julho
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave13, "ago").divide(pensoes.size()).round(2)));			// (+) Agosto
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave13, "set").divide(pensoes.size()).round(2)));			// (+) Setembro
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave13, "out").divide(pensoes.size()).round(2)));			// (+) Outubro
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave13, "nov").divide(pensoes.size()).round(2)));			// (+) Novembro
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave13, "dez").divide(pensoes.size()).round(2)));			// (+) Dezembro
				arquivo.print(formatarValor(lancamentos.getValorDecimal(chave13, "dect").divide(pensoes.size()).round(2))); 		// (+) 13º Salário
				retirarSeparadorInicioLinha(arquivo);
				arquivo.newLine();
			}
		}
		
	}
	
	
	/**
	 * Seleciona o identificador de registro para o código dirf
	 */
	private String selecionarArqDIRF(int codigo) {
		// These map the dirf codes 1 to 23 to their record identifiers. Any other code returns
		// null, which leaves the type field empty.
		switch(codigo){
			case 1: return "RTRT";
			case 2: return "RTPO";
			case 3: return "RTPP";
			case 4: return "RTDP";
			case 5: return "RTPA";
			case 6: return "RTIRF";
			case 7: return "CJAC";
			case 8: return "CJAA";
			case 9: return "ESRT";
			case 10: return "ESPO";
			case 11: return "ESPP";
			case 12: return "ESDP";
			case 13: return "ESPA";
			case 14: return "ESIR";
			case 15: return "ESDJ";
			case 16: return "RIDAC";
			case 17: return "RIIRP";
			case 18: return "RIAP";
			case 19: return "RIMOG";
			case 20: return "RIP65";
			case 21: return "RIL96";
			case 22: return "RIPTS";
			case 23: return "RIO";
			default: return null;
		}
	}

	/**
	 * Formata valor em centavos
	 */
	private String formatarValor(Decimal valor){
		return formatarValor(valor, false);
	}
	private String formatarValor(Decimal valor, boolean manterZero){
		// A zero amount becomes null, which leaves the field empty, unless manterZero is set. The
		// TPSE holder value passes true so that a zero still prints as "0". The valor argument
		// must not be null.
		if(!manterZero && valor.equals(0.0)) return null;
		// Amounts are written as whole cents with no decimal point. For example, 1234.56 becomes
		// "123456". longValue drops any fraction below one cent rather than rounding it.
		Decimal centavos = valor.multiply(100.0);
		return centavos.longValue() + "";
	}
	
	/**
	 * Retira separador ao início da linha
	 */
	private void retirarSeparadorInicioLinha(TextFile arquivo){
		// Every print call puts the separator in front of its field, so a finished line starts
		// with "|". This drops that first character. Call it exactly once per line, before
		// newLine. A second call would cut off the first letter of the record identifier.
		arquivo.replaceLastLine(arquivo.getLastLine().substring(1));
	}
	
}
