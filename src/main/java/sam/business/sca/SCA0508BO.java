package sam.business.sca;

import java.io.File;
import java.util.Date;
import java.util.TreeSet;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SCA0508BO extends ProcessoMultitec {
	
	private Fc10DAO fc10dao = RootDAO.factory.getFc10DAO();

	/**
	 * Método utilizado para gerar arquivo .txt com informações dos pontos.
	 * @param ParametrosWhere filtro de pontos
	 * @param ParametrosWhere filtro de eventos
	 * @param Date data inicio do período
	 * @param Date data fim do período
	 * @param String nome do arquivo
	 * @param String local onde o arquivo será gerado
	 * @throws ThreadCanceladaException - exceção gerada caso o usuário cancele a operação enquanto esta ocorre
	 * @throws Exception - exceção qualquer
	 * @throws ValidacaoException - exceção lançada caso haja erro de validação dos dados da interface
	 * */
	public void gerarArquivoPontosPorEventos(ParametrosWhere filtroPontos, ParametrosWhere filtroEventos, Date dataInicio, Date dataFim, String nomeArquivo, String local) throws ThreadCanceladaException, Exception, ValidacaoException{
		
		// No transaction is used here. This process only reads points and writes the file.
		try {
			
			if(nomeArquivo == null)
				throw new ValidacaoException("Necessário informar um nome para o arquivo.");
			
			if(local == null)
				throw new ValidacaoException("Necessário informar um local para gerar o arquivo.");
			
			File diretorio = new File(local);
			
			// A path that does not exist also fails this test, so the message seen for a missing
			// folder is this one.
			if(!diretorio.isDirectory())
				throw new ValidacaoException("O local informado não é um diretório válido.");
			
			if(!diretorio.exists())
				throw new ValidacaoException("Local inexistente.");
			
			if(nomeArquivo != null){
				
				super.setMensagem("Gerando arquivo Txt.");
				
				String caminho = "";
				caminho = local;	        
				caminho +=  File.separator;
				// The name is upper-cased and given a .txt extension. For example, local "/tmp"
				// and name "pts" produce /tmp/PTS.txt.
				caminho +=  nomeArquivo.toUpperCase();
				caminho +=  ".txt";
				
				TextFile arquivoTxt = new TextFile(caminho, TextFile.TipoArquivo.ESCRITA);
				
				try {
					
					MultiKeyMap mapDados = new MultiKeyMap("ab83codigo, ab93codigo, ab20codigo, valor");
					
					// The query runs once for each index from 0 to 19, and the results of all 20
					// runs are merged into one map.
					for(int cont = 0; cont < 20; cont++){
						
						if(super.isCancelado())
							throw new ThreadCanceladaException();
						
						ListResultSet lrs = fc10dao.findDadosFc10sByExportarPontosPorEventosEmTxt(filtroPontos, filtroEventos, dataInicio, dataFim, cont);
						
						if(lrs != null && lrs.size() > 0){
							
							for(int i = 0; i < lrs.size(); i++){
								
								if(super.isCancelado())
									throw new ThreadCanceladaException();
								
//Carregando MultiMap....................
								
								StringBuilder str = new StringBuilder();
								
								// The key is made of the three codes joined by "/". Rows with the
								// same key, from any index, add their "valor" together instead of
								// producing separate lines.
								str.append(lrs.getString(i, "ab83codigo")).append("/");
								str.append(lrs.getString(i, "ab93codigo")).append("/");
								str.append(lrs.getString(i, "ab20codigo"));
								
								mapDados.put(str.toString(), "ab83codigo", lrs.getString(i, "ab83codigo"));
								mapDados.put(str.toString(), "ab93codigo", lrs.getString(i, "ab93codigo"));
								mapDados.put(str.toString(), "ab20codigo", lrs.getString(i, "ab20codigo"));
								
								Integer v = mapDados.getValorInteger(str.toString(), "valor");
								
								if(v == null)
									v = 0;
								
								mapDados.put(str.toString(), "valor", (v + lrs.getInteger(i, "valor")));
								
							}
							
						}
						
					}
					
//Adicionando Chaves a TreeSet e realizando a impressao dos dados no txt.....
					
					TreeSet<Object> keys = new TreeSet<Object>();
					// The TreeSet puts the lines in ascending order of their key string, which
					// starts with ab83codigo.
					keys.addAll(mapDados.keySet());
					
					for(Object obj : keys){
						
						// Each line has fixed-width columns of 10, 4, 7 and 7 characters.
						arquivoTxt.print(mapDados.getValorString(obj, "ab83codigo"), 10);
						arquivoTxt.print(mapDados.getValorString(obj, "ab93codigo"), 4);
						arquivoTxt.print(mapDados.getValorString(obj, "ab20codigo"), 7);
						arquivoTxt.print(this.formatarHorasParaDecimal(mapDados.getValorInteger(obj, "valor")), 7);
						arquivoTxt.newLine();
						
					}
					
					arquivoTxt.flush();
					
				}finally{
					
					// The file is closed even when the run is cancelled or fails, so a partial
					// file can be left on disk.
					arquivoTxt.close();
					
				}
				
			}
			
		}catch (Exception e) {
			
			throw e;
			
		}
		
		
	}

	
	/**
	 * Converts minutes into hundredths of an hour, padded with zeros to 5 digits. For example, 90
	 * minutes gives 1.50, which becomes "00150". Results longer than 5 digits are not cut.
	 */
	private String formatarHorasParaDecimal(int date){
		
		Decimal dec1 = new Decimal(date);
		
		String result = String.valueOf((dec1.divide(60.0, Scale.ROUND_2)).multiply(100.0).longValue());
		
		if(result.length() == 1)
			result = "0000"+result;
		else if(result.length() == 2)
			result = "000"+result;
		else if(result.length() == 3)
			result = "00"+result;
		else if(result.length() == 4)
			result = "0"+result;
		
		return result;
	}
	
}
