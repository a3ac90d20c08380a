/*
 * Composes DDL text for column and index changes in three database dialects at once; the text is
 * only returned, never executed. Each returned row holds one statement per dialect, so callers can
 * show them side by side. Input is checked per operation, and a ValidacaoException is raised when
 * a needed value is null. The dialect objects are created fresh on each call.
 */
package sam.business.samdic;

import java.util.ArrayList;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.db.dialect.OracleDialect;
import sam.orm.db.dialect.PostgreDialect;
import sam.orm.db.dialect.SQLServerDialect;
import sam.types.Campo;
import sam.vo.cadastro.Aa13;

public class SamDic05P1BO extends ProcessoMultitec {


	/**
	 * tipoOperacao 0 drops the not-null rule using tabela and campo, 1 renames, 2 and 3 rebuild
	 * the type, and 4 sets nullability from the dictionary; cases 1 to 4 read aa13Selection. Any
	 * other value returns an empty list.
	 */
	public List<String[]> comporSqlColuna(int tipoOperacao, Aa13 aa13Selection, String tabela, String campo, String novoCampo) {

		OracleDialect oracleDialect = new OracleDialect();
		SQLServerDialect sqlServerDialect = new SQLServerDialect();
		PostgreDialect postgreDialect = new PostgreDialect();

		List<String[]> lst = new ArrayList<String[]>();

		String[] items = new String[3];



		// Deve retonar um array com String[] (Linhas) e com 3 posicoes, sendo postgres, sqlserver, oracle.(Colunas)

		if(tipoOperacao == 0){//req null

			if((tabela == null) || (campo == null)){
				throw new ValidacaoException("Informe todos os valores");
			}

			items[0] = "ALTER TABLE " + tabela + " ALTER COLUMN " + campo + " DROP NOT NULL";
			// In SQL Server, ALTER COLUMN needs the type, so it is taken from the column in the
			// dictionary; a column the dictionary doesn't know still gets BIGINT.
			Aa13 aa13 = RootDAO.factory.getAa13DAO().findByUniqueKey(campo);
			// A column found in the dictionary is rebuilt from its size and type, passing false
			// where the other branches pass the required flag, and no referenced table.
			items[1] = (aa13 == null ? "ALTER TABLE " + tabela + " alter column " + campo + " BIGINT  NULL" : sqlServerDialect.alterColumnForNull(new Campo(campo, aa13.getAa13tamanho(), false,
					ProcessoMultitec.factory.getSamDicBO().getTipoCampoAa13(aa13), tabela, 0, null)));
			items[2] = "ALTER TABLE " + tabela + " MODIFY (" + campo + " NULL)";

			lst.add(items);

		}else if(tipoOperacao == 1){//Rename

			if((aa13Selection == null) || (novoCampo == null)){
				throw new ValidacaoException("Informe todos os valores");
			}

			// The arguments are the table name, the new name, then the current name, all read from
			// the selected dictionary column.
			items[0] = postgreDialect.renameColumn(aa13Selection.getAa12().getAa12nome(), novoCampo, aa13Selection.getAa13nome());
			items[1] = sqlServerDialect.renameColumn(aa13Selection.getAa12().getAa12nome(), novoCampo, aa13Selection.getAa13nome());
			items[2] = oracleDialect.renameColumn(aa13Selection.getAa12().getAa12nome(), novoCampo, aa13Selection.getAa13nome());

			lst.add(items);

		}else if((tipoOperacao == 2) || (tipoOperacao == 3)){ //Alterar tipo ou tamanho da coluna

			if((aa13Selection == null)){
				throw new ValidacaoException("Informe todos os valores");
			}

			// An aa13req of exactly 1 marks the column required and any other value does not. The
			// last argument is the referenced column's table, or null when aa13Selection has none.
			Campo campAlter = new Campo(aa13Selection.getAa13nome(), aa13Selection.getAa13tamanho(), (aa13Selection.getAa13req() == 1 ? true : false),
					ProcessoMultitec.factory.getSamDicBO().getTipoCampoAa13(aa13Selection), aa13Selection.getAa12().getAa12nome(), 0, 
					(aa13Selection.getAa13() == null ? null : aa13Selection.getAa13().getAa12().getAa12nome()));

			items[0] = postgreDialect.alterColumnType(campAlter);
			items[1] = sqlServerDialect.alterColumnType(campAlter);
			items[2] = oracleDialect.alterColumnType(campAlter);

			lst.add(items);

		}else if(tipoOperacao == 4){//Req Not null

			if((aa13Selection == null)){
				throw new ValidacaoException("Informe todos os valores");
			}

			Campo campAlter = new Campo(aa13Selection.getAa13nome(), aa13Selection.getAa13tamanho(), (aa13Selection.getAa13req() == 1 ? true : false),
					ProcessoMultitec.factory.getSamDicBO().getTipoCampoAa13(aa13Selection), aa13Selection.getAa12().getAa12nome(), 0, 
					(aa13Selection.getAa13() == null ? null : aa13Selection.getAa13().getAa12().getAa12nome()));

			// Each dialect gets NOT NULL or NULL to match the dictionary flag, so this case also
			// relaxes a column that is no longer required.
			items[0] = ((campAlter.isRequerido()) ? postgreDialect.alterColumnForNotNull(campAlter) : postgreDialect.alterColumnForNull(campAlter));
			items[1] = ((campAlter.isRequerido()) ? sqlServerDialect.alterColumnForNotNull(campAlter) : sqlServerDialect.alterColumnForNull(campAlter));
			items[2] = ((campAlter.isRequerido()) ? oracleDialect.alterColumnForNotNull(campAlter) : oracleDialect.alterColumnForNull(campAlter));

			//Caso o campo passe a ser obrigatorio, deve alertar ao usuario !!!!!

			if(campAlter.isRequerido()){

				String[] itemsLogs = new String[3];

				itemsLogs[0] = "ATENÇÃO, Criar SQL para alterar valores nulos nos registros já existentes";
				itemsLogs[1] = "ATENÇÃO, Criar SQL para alterar valores nulos nos registros já existentes";
				itemsLogs[2] = "ATENÇÃO, Criar SQL para alterar valores nulos nos registros já existentes";

				// The warning row is added before the statements, so a required column yields two
				// rows with the warning first.
				lst.add(itemsLogs);
			}

			lst.add(items);
		}

		return lst;
	}

	public List<String[]> comporSqlIndice(String tabela, String indice, int tipoOperacao) {

		if((tabela == null) || (indice == null)){
			throw new ValidacaoException("Informe todos os valores");
		}

		OracleDialect oracleDialect = new OracleDialect();
		SQLServerDialect sqlServerDialect = new SQLServerDialect();
		PostgreDialect postgreDialect = new PostgreDialect();

		List<String[]> lst = new ArrayList<String[]>();

		// Each dialect returns its own statement list for this index and operation, and the lists
		// may differ in length.
		String[] oracle = oracleDialect.dropConstraint(tabela, indice, tipoOperacao);
		String[] sqlserver = sqlServerDialect.dropConstraint(tabela, indice, tipoOperacao);
		String[] postgre = postgreDialect.dropConstraint(tabela, indice, tipoOperacao);

		// Cada dialeto é lido até o tamanho da sua própria lista.
		for (int i = 0; i < Math.max(oracle.length, Math.max(sqlserver.length, postgre.length)); i++) {

			String[] items = new String[3];

			// Shorter lists are padded with null. For example, lengths of 1 for PostgreSQL, 3 for
			// SQL Server and 2 for Oracle give three rows, with PostgreSQL null in the last two
			// and Oracle null in the last.
			items[0] = i < postgre.length ? postgre[i] : null;
			items[1] = i < sqlserver.length ? sqlserver[i] : null;
			items[2] = i < oracle.length ? oracle[i] : null;

			lst.add(items);
		}

		return lst;
	}
}
