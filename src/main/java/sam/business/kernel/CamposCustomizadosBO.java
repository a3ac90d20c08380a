/*
 * Applies a list of custom-field schema commands, one by one in list order, through SamDicDAO, and
 * posts a progress message through setMensagem for each. CREATE_TABLE builds an auxiliary table
 * that has a single required LONG foreign-key column, then creates an index and a unique index
 * over that column. CREATE_COLUMN maps an Aa291 type code to a column in the table named
 * tabelaName plus "aux". DROP_TABLE and DROP_COLUMN remove a table or a column. Commands of any
 * other type are ignored.
 */
package sam.business.kernel;

import java.util.ArrayList;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.samdic.SamDicDAO;
import sam.kernel.ProcessoMultitec;
import sam.types.Campo;
import sam.types.CampoDoIndice;
import sam.types.Decimal;
import sam.types.Indice;
import sam.types.Tabela;
import sam.vo.ComandoCustomizadoVO;
import sam.vo.cadastro.Aa291;

public class CamposCustomizadosBO extends ProcessoMultitec {

	public void executarComandos(List<ComandoCustomizadoVO> listaComandos, String tabelaName) {
		SamDicDAO dao = RootDAO.factory.getSamDicDAO();
		
		for (ComandoCustomizadoVO comando : listaComandos) {
			// Se for um comando para criar a tabela auxiliar
			if (comando.getTipoComando() == ComandoCustomizadoVO.TipoComando.CREATE_TABLE) {
				super.setMensagem("Criando a tabela auxiliar para os campos customizados");
				Tabela tabela = new Tabela();
				// For table commands the payload is the table name as a String, stored lowercased.
				tabela.setNome(((String) comando.getObjeto()).toLowerCase());
				
				// The key column is the table name plus "fk", e.g. ab80aux gives ab80auxfk.
				Campo campoFk = new Campo(tabela.getNome() + "fk");
				campoFk.setRequerido(true);
				campoFk.setTipo(Campo.TipoCampo.LONG);
				campoFk.setTamanho(new Decimal(9));
				tabela.addToCampos(campoFk);
				dao.criaTabela(tabela);
				
				// Cria o indice para o campo fk
				Indice indice = new Indice();
				indice.setTipo(4);
				indice.setNome(tabela.getNome() + "fk_sam");
				
				// Cria o campo fk do indice
				CampoDoIndice campoIndice = new CampoDoIndice();
				campoIndice.setNome(tabela.getNome() + "fk");
				campoIndice.setTabela(tabela.getNome());
				// The related table is the name with every "aux" removed, e.g. ab80aux refers to
				// table ab80 and field ab80id.
				campoIndice.setTabelaRel(tabela.getNome().replace("aux", ""));
				campoIndice.setCampoRel(tabela.getNome().replace("aux", "") + "id");
				indice.addToCampos(campoIndice);
				dao.criaIndice(indice);
				
				// Cria o indice único do campo fk
				Indice indiceUk = new Indice();
				indiceUk.setTipo(1);
				indiceUk.setNome(tabela.getNome() + "uk");
				// The unique index reuses the same index field, so both indices cover only the fk
				// column.
				indiceUk.addToCampos(campoIndice);
				dao.criaIndice(indiceUk);
				
				// Skips the remaining type checks, which this command cannot match.
				continue;
			}
			// Se for um comando para criar um campo na tabela auxiliar
			if (comando.getTipoComando() == ComandoCustomizadoVO.TipoComando.CREATE_COLUMN) {
				Aa291 campoCustom = (Aa291) comando.getObjeto();
				setMensagem("Criando o campo " + campoCustom.getAa291nome());
				Campo campo = new Campo(campoCustom.getAa291nome());
				campo.setRequerido(false);
				
				// Type codes: "$" gives TEXT for size 0 and STRING with the given size otherwise;
				// "#" gives DECIMAL, defaulting to 10.2 when size is 0; "%" gives INTEGER of size
				// 8; "D" gives DATA; "H" gives HORA. Any other code leaves the type unset.
				if (campoCustom.getAa291tipo().equals("$")) {
					if (campoCustom.getAa291tamanho().equals(0.0)) {
						campo.setTipo(Campo.TipoCampo.TEXT);
					}
					else {
						campo.setTipo(Campo.TipoCampo.STRING);
						campo.setTamanho(campoCustom.getAa291tamanho());
					}
				}
				else if (campoCustom.getAa291tipo().equals("#")) {
					campo.setTipo(Campo.TipoCampo.DECIMAL);
					campo.setTamanho(campoCustom.getAa291tamanho().equals(new Decimal(0)) ? new Decimal(10.2) : campoCustom.getAa291tamanho());
				}
				else if (campoCustom.getAa291tipo().equals("%")) {
					campo.setTipo(Campo.TipoCampo.INTEGER);
					campo.setTamanho(new Decimal(8));
				}
				else if (campoCustom.getAa291tipo().equals("D")) {
					campo.setTipo(Campo.TipoCampo.DATA);
				}
				else if (campoCustom.getAa291tipo().equals("H")) {
					campo.setTipo(Campo.TipoCampo.HORA);
				}
					
				// E.g. tabelaName AB80 puts the column in ab80aux.
				campo.setTabela(tabelaName.toLowerCase() + "aux");
				dao.criaCampo(campo);
				
				// The column is always created nullable first; only when aa291requerido is 1 is it
				// then marked required and given a not-null index, run under this process's thread
				// control.
				if (campoCustom.getAa291requerido().equals(1)) {
					campo.setRequerido(true);
					dao.criaIndiceNotNullNaoPaginado(campo, this.getControleThread());
				}
			}
			else if (comando.getTipoComando() == ComandoCustomizadoVO.TipoComando.DROP_TABLE) {
				List<String> list = new ArrayList<String>();
				list.add(((String) comando.getObjeto()).toLowerCase());
				setMensagem("Excluindo a tabela " + ((String) comando.getObjeto()).toLowerCase());
				dao.dropTables(list );
			}
			else if (comando.getTipoComando() == ComandoCustomizadoVO.TipoComando.DROP_COLUMN) {
				Aa291 campoCustom = (Aa291) comando.getObjeto();
				setMensagem("Excluindo o campo " + campoCustom.getAa291nome());
				Campo campo = new Campo(campoCustom.getAa291nome());
				campo.setTabela(tabelaName + "aux");
				dao.dropCampo(campo);
			}
		}
	}
}
