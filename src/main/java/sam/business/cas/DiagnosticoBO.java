/*
 * Compares a data dictionary held in the Aa12/Aa13/Aa14 tables with the live database schema read
 * through JDBC metadata, and reports tables, columns and indexes that are missing, extra or
 * mismatched. checarSistema builds one TabelaCheck per dictionary table of the chosen systems,
 * then fills in what the database holds in a fixed order: columns, indexes and foreign keys, then
 * tables found only in the database. getStringCheckSistemas runs that check over every system and
 * turns the result into a text report. Progress is posted through setMensagem, and cancellation is
 * polled through isCancelado while the loops run.
 */
package sam.business.cas;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.cas.Aa12DAO;
import sam.dao.cas.Aa13DAO;
import sam.dao.cas.Aa14DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.samdic.SamDicDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.vo.ColunaBdCheck;
import sam.vo.IndiceCheck;
import sam.vo.TabelaCheck;
import sam.vo.cadastro.Aa11;
import sam.vo.cadastro.Aa12;
import sam.vo.cadastro.Aa13;
import sam.vo.cadastro.Aa14;
import sam.vo.cadastro.Aa141;

/**
 * The inherited setMensagem and isCancelado are the only way this process reports progress and
 * stops early; each loop that can run long checks isCancelado and throws ThreadCanceladaException.
 */
public class DiagnosticoBO extends ProcessoMultitec {
	
	/**
	 * The DAOs are taken from the shared factory once, when the object is created, and reused by
	 * every call.
	 */
	private Aa12DAO aa12dao = RootDAO.factory.getAa12DAO();
	private Aa14DAO aa14dao = RootDAO.factory.getAa14DAO();
	private Aa13DAO aa13dao = RootDAO.factory.getAa13DAO();
	private SamDicDAO samDicDAO = RootDAO.factory.getSamDicDAO();
	
	
	/**
	 * Checks every system in Aa11 without counting rows, and writes one line per problem; fully
	 * matching columns and indexes produce no output, so an empty string means no differences were
	 * found.
	 */
	public String getStringCheckSistemas() throws Exception, ThreadCanceladaException{
		List<Aa11> sistemas = RootDAO.factory.getAa11DAO().findAll();
		Set<Long> sIds = new HashSet<Long>();
		for(Aa11 aa11 : sistemas){
			sIds.add(aa11.getAa11id());
		}
		
		List<TabelaCheck> tabelas = checarSistema(sIds, false);
		
		StringBuilder sb = new StringBuilder();
		for(TabelaCheck tabela : tabelas){
			setMensagem("Verificando Banco de Dados das tabelas: " + tabela.getNome());
			// A table found only in the database has no dictionary columns or indexes to compare,
			// so it gets one line and nothing more.
			if(tabela.isExisteSomenteNoBD()){
				sb.append("TABELA " + tabela.getNome() + ": inexistente no SamDic").append("\n");
				continue;
			}
			for(ColunaBdCheck coluna : tabela.getColunas()){
				if(coluna.isExisteSomenteBD()){
					sb.append("COLUNA " + coluna.getNome() + ": inexistente no SamDic").append("\n");
					continue;
				}
				// A column is reported only when at least one of its four flags is false, and then
				// all four are printed.
				if(coluna.isExiste() && coluna.isTipoOk() && coluna.isTamanhoOk() && coluna.isRequeridoOk())
					continue;
				
				sb.append("COLUNA " + coluna.getNome() + " - Existe:" + coluna.isExiste() 
						+ ", Tipo Ok:" + coluna.isTipoOk()
						+ ", Tamanho Ok:" + coluna.isTamanhoOk() 
						+ ", Requerido Ok:" + coluna.isRequeridoOk()).append("\n");
			}
			
			if(tabela.getIndices() !=null){
				
				for(IndiceCheck indice : tabela.getIndices()){
					if(indice.isExisteSomenteBD()){
						sb.append("ÍNDICE " + indice.getNome() + ": inexistente no SamDic").append("\n");
						continue;
					}
					if(indice.isExiste() && indice.getMensagem() == null)
						continue;
					
					sb.append("ÍNDICE " + indice.getNome() + " - Existe: " + indice.isExiste() + " Mensagem: " + indice.getMensagem()).append("\n");
				}
			}
		}
		return sb.toString();
	}
	
	/**
	 * Throws ValidacaoException on an empty set. When comContagemDeRegistros is true, each table
	 * that exists is also given a row count, which can be slow on large databases.
	 */
	public List<TabelaCheck> checarSistema(Set<Long> sIds, boolean comContagemDeRegistros) throws ValidacaoException, SQLException, ThreadCanceladaException{
		if(sIds.size() == 0){
			throw new ValidacaoException("Nenhum sistema selecionado para o diagnóstico");
		}
		
		super.setMensagem("Carregando as tabelas do Dicionário de Dados para o diagnóstico");
		List<TabelaCheck> tabelas = new ArrayList<TabelaCheck>();
		
		Set<String> nomeTabelasBd = new HashSet<String>();
		
		for (Aa12 aa12 : aa12dao.findTabelaBySistema(sIds)) {
			TabelaCheck tabelaSamdic = new TabelaCheck(aa12.getAa12nome(), aa12.getAa12id());
			
			// Cancellation is checked once per dictionary table, before its indexes and columns
			// are loaded.
			if(super.isCancelado()) throw new ThreadCanceladaException();
			
			for (Aa14 aa14 : aa14dao.findByTabela(tabelaSamdic.getIdTabela())) {
				
				String aa14nome = aa14.getAa14nome();
				Integer qtdCampos = aa14.getAa141s().size();
				IndiceCheck indiceCheck = new IndiceCheck();
				indiceCheck.setNome(aa14nome);
				
				Integer tipoIndice = aa14.getAa14tipo();
				
				// Only type 1 indexes record a dictionary field count; for other types
				// qtdCamposSDic stays unset.
				if(tipoIndice == 1){
					indiceCheck.setQtdCamposSDic(qtdCampos);
				}
				
				// For type 3 (FK) every Aa141 pair is kept, with the fk/pk column names joined by
				// commas in matching order. A companion "<name>_mk" index is expected as
				// well.
				if(tipoIndice == 3){
					for (Aa141 aa141 : aa14.getAa141s()) {
						String fkNome = aa13dao.findNomeById(aa141.getAa13ByAa141campo().getAa13id());
						String pkNome = aa13dao.findNomeById(aa141.getAa13ByAa141camporel().getAa13id());
						indiceCheck.setFkColumnName(indiceCheck.getFkColumnName() == null ? fkNome : indiceCheck.getFkColumnName() + "," + fkNome);
						indiceCheck.setPkColumnName(indiceCheck.getPkColumnName() == null ? pkNome : indiceCheck.getPkColumnName() + "," + pkNome);
					}
					IndiceCheck indiceCheckM = new IndiceCheck();
					indiceCheckM.setNome(aa14nome +"_mk");
					tabelaSamdic.addToIndices(indiceCheckM);
				}
								
				tabelaSamdic.addToIndices(indiceCheck);

				// Outside OracleDialect, an index whose name ends in UK also expects a companion
				// index: the name is lowercased and every "uk" becomes "mk_uk", so "CLIENTE_UK"
				// gives "cliente_mk_uk".
				if(indiceCheck.getNome().toUpperCase().endsWith("UK") && !samDicDAO.getDialectName().equalsIgnoreCase("OracleDialect")){
					IndiceCheck indiceCheckM = new IndiceCheck();
					indiceCheckM.setNome(aa14nome.toLowerCase().replace("uk", "mk_uk"));
					tabelaSamdic.addToIndices(indiceCheckM);
				}
			}
			
			for (Aa13 aa13 : aa12.getAa13s()) {
				ColunaBdCheck colunaCheck = new ColunaBdCheck();
				colunaCheck.setNome(aa13.getAa13nome());
				colunaCheck.setRequerido(aa13.getAa13req() == 1);
				colunaCheck.setTamanho(aa13.getAa13tamanho());
				colunaCheck.setTipo(aa13.getAa13tipo());
				// Every dictionary column starts as not existing; diagnosticarCampos sets it to
				// true only when the database returns that column.
				colunaCheck.setExiste(false);
				tabelaSamdic.addToColuna(colunaCheck);
			}
			tabelas.add(tabelaSamdic);			
		}
		
		super.setMensagem("Carregando as tabelas do Banco de Dados para o diagnóstico");
		
		DatabaseMetaData metaData = samDicDAO.getMetaData();
		// Only objects of type TABLE in the DAO's catalog and default schema are collected, with
		// names kept in the case the database stores them.
		ResultSet rs = metaData.getTables(samDicDAO.getCatalog(), samDicDAO.getDefaultSchema(), null, new String[]{"TABLE"});
		try {
			while (rs.next()) {
				nomeTabelasBd.add(rs.getString("TABLE_NAME"));
			}
		}finally{
			try {rs.close();} catch (Exception e2) {} ;
		}
		
		super.setMensagem("Executando diagnóstico das Colunas");
		// The order matters: diagnosticarCampos sets each table's existe flag, which
		// diagnosticarIndice and the row count read. diagnosticarTabelasSomenteBD runs last, so
		// the tables it appends skip the column and index checks.
		diagnosticarCampos(tabelas, nomeTabelasBd, metaData);
		
		super.setMensagem("Executando diagnóstico dos Índices");
		diagnosticarIndice(tabelas, nomeTabelasBd, metaData);
		
		super.setMensagem("Executando diagnóstico das Tabelas");
		diagnosticarTabelasSomenteBD(tabelas, nomeTabelasBd);
		
		if(comContagemDeRegistros){
			for(TabelaCheck tObj : tabelas){
				if(!tObj.isExiste()) continue;
				Long qtd = samDicDAO.findCountByTabela(tObj.getNome());
				tObj.setQtdRegistros(qtd);
			}
		}
		
		return tabelas;
	}

	/**
	 * The dictionary name is mapped to the database's own spelling before getColumns is called, so
	 * a case difference between the two does not hide the table.
	 */
	private void diagnosticarCampos(List<TabelaCheck> tabelas, Set<String> dicionario, DatabaseMetaData metaData) throws SQLException, ThreadCanceladaException{
		for(TabelaCheck tabCheck : tabelas){
			if(super.isCancelado()) throw new ThreadCanceladaException();
			
			String nomeTabelaBD = this.getNomeTabela(dicionario, tabCheck.getNome());
			if(nomeTabelaBD == null){
				tabCheck.setExiste(false);
				continue;
			}
			
			tabCheck.setExiste(true);
			
			ResultSet columnsMeta = metaData.getColumns(samDicDAO.getCatalog(),
					samDicDAO.getDefaultSchema(), nomeTabelaBD, null);
			
			try {
				while (columnsMeta.next()) {
					if(super.isCancelado()) throw new ThreadCanceladaException();
					
					final String nomeColunaBd = columnsMeta.getString("COLUMN_NAME");
					final ColunaBdCheck colunaDic = getColuna(tabCheck.getColunas(), nomeColunaBd);
					
					// A database column absent from the dictionary is added as a database-only
					// entry and skips every other check.
					if(colunaDic == null){
						ColunaBdCheck coluna = new ColunaBdCheck();
						coluna.setNome(nomeColunaBd);
						coluna.setExisteSomenteBD(true);
						tabCheck.addToColuna(coluna);
						continue;
					}
					
					colunaDic.setExiste(true);
					// IS_NULLABLE "NO" means NOT NULL, so the flag is true when that state matches
					// the required flag; a required column that allows nulls gives "YES", false ==
					// true, and so false.
					colunaDic.setRequeridoOk(columnsMeta.getString("IS_NULLABLE").trim().equalsIgnoreCase("NO") == colunaDic.isRequerido());
					
					// Size is compared only for the "$" type code; every other code counts as size
					// OK.
					if("$".contains(colunaDic.getTipo())){
						colunaDic.setTamanhoOk(colunaDic.getTamanho().intValue() == columnsMeta.getInt("COLUMN_SIZE"));
					} else {
						colunaDic.setTamanhoOk(true);
					}
					
					// Types Q and T are accepted by any database type whose mapped codes contain
					// "%" or "&". Any other code must appear in the mapped string: VARCHAR maps to
					// "$M", so both "$" and "M" pass.
					if("Q".contains(colunaDic.getTipo())){
						colunaDic.setTipoOk(this.getTipoSamDic(columnsMeta.getInt("DATA_TYPE")).contains("%"));
					} else if("T".contains(colunaDic.getTipo())){
						colunaDic.setTipoOk(this.getTipoSamDic(columnsMeta.getInt("DATA_TYPE")).contains("&"));
					} else {
						colunaDic.setTipoOk(this.getTipoSamDic(columnsMeta.getInt("DATA_TYPE")).contains(colunaDic.getTipo()));
					}
				}
			} finally {
				try {columnsMeta.close();} catch (Exception e) {}
			}
		}
	}
	
	/**
	 * Tables marked as not existing are skipped. getIndexInfo is called with unique false and
	 * approximate true, so every index is listed and statistics may be approximate.
	 */
	public void diagnosticarIndice(List<TabelaCheck> tabelas, Set<String> dicionario, DatabaseMetaData metaData) throws SQLException, ThreadCanceladaException{
		for(TabelaCheck tabCheck : tabelas){
			if(super.isCancelado()) throw new ThreadCanceladaException();
			
			if(!tabCheck.isExiste()) continue;
			String nomeTabelaBD = this.getNomeTabela(dicionario, tabCheck.getNome());
			
			ResultSet rs = metaData.getIndexInfo(samDicDAO.getCatalog(), samDicDAO.getDefaultSchema(), nomeTabelaBD, false, true);
			try {
				while(rs.next()){
					if(super.isCancelado()) throw new ThreadCanceladaException();
					
					String nomeDoBancoIndice = rs.getString("INDEX_NAME");
					//índice sem nome recebe o nome da tabela seguido de "pk"
					if(nomeDoBancoIndice == null){
						// A nameless index row is named after its table plus "pk", so table
						// "CLIENTE" becomes "clientepk".
						nomeDoBancoIndice = rs.getString("TABLE_NAME").toLowerCase() + "pk";
					}
					
					// converte o sufixo "_pkey" para "pk"
					if(nomeDoBancoIndice.contains("_pkey")) {
						// For example, "cliente_pkey" becomes "clientepk", which lines up with the
						// dictionary's naming of primary keys.
						nomeDoBancoIndice = nomeDoBancoIndice.replace("_pkey", "pk");  
					}
					
					IndiceCheck indcDic = getIndice(tabCheck.getIndices(), nomeDoBancoIndice);
					if(indcDic ==null){
						IndiceCheck indice = new IndiceCheck();
						indice.setNome(nomeDoBancoIndice);
						indice.setExisteSomenteBD(true);
						tabCheck.addToIndices(indice);
						continue;
					}
					
					// getIndexInfo returns one row per index column, ordered by position, so the
					// last row of an index leaves its column count here; a three-column index ends
					// at 3.
					indcDic.setQtdCamposBanco(rs.getShort("ORDINAL_POSITION"));
					indcDic.setExiste(true);
				}
				
				// Imported keys return one row per column pair of each foreign key, so an FK is
				// checked once for each pair it holds.
				ResultSet importedKeys = metaData.getImportedKeys(samDicDAO.getCatalog(), samDicDAO.getDefaultSchema(), nomeTabelaBD);
				try {
					while(importedKeys.next()){
						if(super.isCancelado()) throw new ThreadCanceladaException();
						
						String nomeFK = importedKeys.getString("FK_NAME");
						IndiceCheck indc = getIndice(tabCheck.getIndices(), nomeFK);
						if(indc == null){
							IndiceCheck indice = new IndiceCheck();
							indice.setNome(nomeFK);
							indice.setExisteSomenteBD(true);
							tabCheck.addToIndices(indice);
							continue;
						}
						
						String fkColumn =importedKeys.getString("FKCOLUMN_NAME"); 
						String pkColumn = importedKeys.getString("PKCOLUMN_NAME");
						
						// Each database column pair must match one of the dictionary's fk/pk pairs.
						if(!contemParFk(indc, fkColumn, pkColumn)){
							indc.setMensagem("Campos da FK com apontamento inválido");
						}
						
						indc.setExiste(true);
					}					
				} finally {
					try {importedKeys.close();}catch (Exception e2) {}
				}				
			} finally {
				try {rs.close();} catch (Exception e2) {} 
			}
		}
	}
	
	/**
	 * The comparison uses every dictionary table, not only those of the chosen systems, so a
	 * database table owned by an unchosen system is not reported. Names are compared in upper
	 * case.
	 */
	private void diagnosticarTabelasSomenteBD(List<TabelaCheck> tabelas, Set<String> dicionario) {
		List<Aa12> tabelasSamDic = aa12dao.findAll();
		Set<String> nomeTabelasSamDic = new HashSet<String>();
		for(Aa12 tabSamDic : tabelasSamDic){
			nomeTabelasSamDic.add(tabSamDic.getAa12nome().toUpperCase());
		}
		
		for(String tabelaBd : dicionario){
			if(!nomeTabelasSamDic.contains(tabelaBd.toUpperCase())){
				TabelaCheck tabelaCheck = new TabelaCheck(tabelaBd, null);
				tabelaCheck.setExisteSomenteNoBD(true);
				tabelas.add(tabelaCheck);
			}
		}	
	}
	
	
	/**
	 * A linear, case-insensitive scan that returns the database spelling, or null when absent. If
	 * two stored names differ only in case, which one is returned depends on set iteration order.
	 */
	private String getNomeTabela(Set<String> tabelas, String nomeTabela){
		for(String tabela : tabelas){
			if(tabela.equalsIgnoreCase(nomeTabela))
				return tabela;
		}
		return null;
	}
	
	private ColunaBdCheck getColuna(List<ColunaBdCheck> colunas, String nomeColuna){
		for(ColunaBdCheck coluna : colunas){
			if(coluna.getNome().equalsIgnoreCase(nomeColuna))
				return coluna;
		}
		return null;
	}
	
	private boolean contemParFk(IndiceCheck indc, String fkColumn, String pkColumn){
		// The comma-joined lists from checarSistema are compared by position: with fk "a,b" and pk
		// "x,y", the pair (b,y) matches at index 1 and (b,x) matches nowhere.
		String[] fks = String.valueOf(indc.getFkColumnName()).split(",");
		String[] pks = String.valueOf(indc.getPkColumnName()).split(",");
		for(int i = 0; i < fks.length && i < pks.length; i++){
			if(fks[i].equalsIgnoreCase(fkColumn) && pks[i].equalsIgnoreCase(pkColumn))
				return true;
		}
		return false;
	}
	
	/**
	 * Matching ignores case, so a database index name in another case still finds its dictionary
	 * entry.
	 */
	private IndiceCheck getIndice(List<IndiceCheck> indices, String nome){
		for(IndiceCheck indice : indices){
			if(indice.getNome().equalsIgnoreCase(nome))
				return indice;
		}
		return null;
	}
	
	/**
	 * Maps a java.sql.Types code to the set of dictionary type codes it can satisfy. Any unmapped
	 * JDBC type maps to an empty code, so the column type is reported as mismatched.
	 */
	private String getTipoSamDic(int tipoColunaBd) {
		switch (tipoColunaBd) {
		case Types.BIGINT: 
			return "&";
		case Types.LONGVARCHAR: 
		case Types.BLOB: 
		case Types.CLOB: 
			return "$M";
		case Types.NUMERIC:
		case Types.DECIMAL:
			// Under OracleDialect, NUMERIC and DECIMAL also map to "&" and "%", so a Q or T
			// dictionary column stored as a NUMBER still passes; other dialects accept only "#".
			return "#"+(samDicDAO.getDialectName().equalsIgnoreCase("OracleDialect") ? "&%" : "");
		case Types.INTEGER:
		case Types.SMALLINT:
			return "%";
		case Types.VARCHAR: 
			return "$M";
		case Types.DATE: 
			// Under OracleDialect a DATE column also carries "H", so it can satisfy a dictionary
			// "H" column as well as "D".
			return "D"+(samDicDAO.getDialectName().equalsIgnoreCase("OracleDialect") ? "H" : "");
		case Types.TIME: 
			return "H";
		case Types.TIMESTAMP:
			// TIMESTAMP satisfies both "H" and "D" dictionary codes in every dialect.
			return "HD"; 
		
		default:
			return "";
		}
		
	}
	
}
